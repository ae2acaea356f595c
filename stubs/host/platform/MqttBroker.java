// The platform's MQTT broker (the push side of the platform stand-in): a real broker, Moquette,
// on this machine's loopback at a free port, that lets in the one user the platform's "mq" settings
// name (platform-data.json). It writes its address into those settings, so that the platform's
// GetMqConfig (MqRoutes) hands it to the app; the platform pushes through publish().
package platform;

import com.google.gson.JsonObject;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MqttBroker {
    private final Server server = new Server();

    /** The topic filters that clients are subscribed to now. */
    public final Set<String> subscriptions = ConcurrentHashMap.newKeySet();

    /** Starts the broker for the user of settings ("userName", "password") and adds its "mqtt" address. */
    public MqttBroker(JsonObject settings) throws Exception {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        Properties properties = new Properties();
        properties.setProperty("host", host);
        properties.setProperty("port", "0");
        properties.setProperty("websocket_port", "disabled");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        properties.setProperty("allow_anonymous", "false");
        String userName = settings.get("userName").getAsString();
        byte[] password = settings.get("password").getAsString().getBytes(StandardCharsets.UTF_8);
        server.startServer(new MemoryConfig(properties), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "subscriptions";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage message) {
                subscriptions.add(message.getTopicFilter());
            }

            @Override
            public void onUnsubscribe(InterceptUnsubscribeMessage message) {
                subscriptions.remove(message.getTopicFilter());
            }

            @Override
            public void onSessionLoopError(Throwable error) {
            }
        }), null, (clientId, user, secret) -> userName.equals(user) && Arrays.equals(password, secret), null);
        while (server.getPort() == 0) {
            Thread.sleep(10); // the bound port is read after the bind, on the broker's own thread
        }
        settings.addProperty("mqtt", host + ":" + server.getPort());
    }

    /** Sends text to the clients subscribed to topic. */
    public void publish(String topic, String text) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE).retained(false)
                .payload(Unpooled.copiedBuffer(text, StandardCharsets.UTF_8)).build(), "platform");
    }
}
