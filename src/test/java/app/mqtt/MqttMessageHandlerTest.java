package app.mqtt;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttMessageHandlerTest {

    @Test
    public void pushedMessageReachesTheListenerWithItsTopic() throws Exception {
        List<String> received = new ArrayList<>();
        MqttListener listener = new MqttListener() {
            @Override
            public void onMessage(String topic, String message) {
                received.add(topic + " " + message);
            }

            @Override
            public void onError(Throwable exception) {
                received.add("error");
            }
        };
        MqttClientManager manager = new MqttClientManager(RuntimeEnvironment.getApplication(), false, "127.0.0.1",
                1883, "user", "password", new String[]{"mq/common/msg/topic"}, new int[]{0}, listener);

        new MqttMessageHandler(manager).messageArrived("mq/common/msg/topic", new MqttMessage("{\"method\":\"m\"}".getBytes()));

        assertEquals(List.of("mq/common/msg/topic {\"method\":\"m\"}"), received);
    }
}
