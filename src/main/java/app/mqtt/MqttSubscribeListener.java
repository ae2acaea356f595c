/*
 * Connect-action listener: on success subscribes the manager's topics through resubscribe, on
 * failure forwards the exception to the manager's listener when one is set.
 */
package app.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public class MqttSubscribeListener implements IMqttActionListener {

    public final MqttClientManager manager;

    public MqttSubscribeListener(MqttClientManager manager) {
        this.manager = manager;
    }
    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // With a null listener the failure is dropped.
        if (this.manager.listener != null) {
            this.manager.listener.onError(exception);
        }
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        MqttClientManager.resubscribe(this.manager);
    }
}
