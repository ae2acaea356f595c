/*
 * Paho callback for the manager's client: resubscribes after automatic reconnects, hands each
 * payload to the listener as a string, then queues the message's id for acknowledgement on the
 * manager's handler thread.
 */
package app.mqtt;

import android.os.HandlerThread;
import android.os.Message;

import org.eclipse.paho.android.service.ParcelableMqttMessage;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttMessageHandler implements MqttCallbackExtended {
    public final MqttClientManager manager;

    public MqttMessageHandler(MqttClientManager manager) {
        this.manager = manager;
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        // The first connect is subscribed by MqttSubscribeListener, so only reconnects resubscribe
        // here.
        if (reconnect) {
            MqttClientManager.resubscribe(this.manager);
        }

    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        byte[] payload = message.getPayload();
        if (payload != null) {
            // Decoded with the platform default charset.
            String messageStr = new String(payload);
            if (manager.listener != null) {
                manager.listener.onMessage(topic, messageStr);
            }

            // Only ParcelableMqttMessage carries a service message id, so other message types are
            // not acknowledged.
            if (message instanceof ParcelableMqttMessage) {
                String messageId = ((ParcelableMqttMessage) message).getMessageId();
                if (manager.client != null) {
                    Message message1 = Message.obtain();
                    message1.what = 1;
                    message1.obj = messageId;
                    HandlerThread handlerThread = manager.handlerThread;
                    // Starts or restarts the thread when it was never started or has died, so
                    // handler is non-null before sendMessage.
                    if (manager.handler == null || handlerThread == null || !handlerThread.isAlive()) {
                        this.manager.startMessageThread();
                    }

                    // The acknowledgement is queued only after the listener has returned.
                    manager.handler.sendMessage(message1);
                }
            }

        }
    }

    /**
     * Recovery is left to the automatic reconnect option set in connect().
     */
    @Override
    public void connectionLost(Throwable cause) {

    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }
}
