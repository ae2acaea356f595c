package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talberel.messgae.Subscriber;
import com.talberel.messgae.entity.POCStatus;

import host.AppHost;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MqttPushTest {

    @Test
    public void loggedInAppTakesPushOnItsTopics() throws Exception {
        AppHost.login(AppHost.start(true), "alice", "Alice@2024");
        // alice is user 1
        List<String> topics = Arrays.asList("mq/common/msg/topic", "mq/common/msg/topic/1", "mq/event/msg/topic/1");
        // Topics are subscribed after login, not at once, so the test waits up to 20 s for all
        // three.
        AppHost.waitFor(() -> AppHost.broker.subscriptions.containsAll(topics), 20000);

        List<POCStatus> received = new CopyOnWriteArrayList<>();
        // Added after the topics are in place, so only the two messages below can reach it.
        MessageManager.INSTANCE.addSubscriber(new Subscriber<POCStatus>("brms.service.notifyPocServiceStatus") {
            @Override
            public void onMessage(String method, POCStatus info) {
                received.add(info);
            }
        });
        // a method no one subscribes to is dropped, and the next message still comes through
        AppHost.broker.publish("mq/event/msg/topic/1", "{\"method\":\"brms.service.noSuchMethod\",\"info\":{\"status\":\"0\"}}");
        // Published right after an unknown method, to show that message does not block this one.
        AppHost.broker.publish("mq/event/msg/topic/1", "{\"method\":\"brms.service.notifyPocServiceStatus\",\"info\":{\"serverCode\":\"poc\",\"status\":\"1\"}}");
        AppHost.waitFor(() -> !received.isEmpty(), 10000);
        // Compares by value, so POCStatus equality covers serverCode and status.
        assertEquals(Arrays.asList(new POCStatus("poc", "1")), received);
        // The message job is still active after the unknown method.
        assertTrue(MessageManager.job.isActive());
    }
}
