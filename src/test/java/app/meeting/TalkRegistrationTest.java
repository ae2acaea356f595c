package app.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mm.sipStack.ShadowSipComponent;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TalkRegistrationTest {

    @Test
    public void loginRegistersForTalk() throws Exception {
        AppHost.login(AppHost.start(true), "alice", "Alice@2024");
        // Waits up to 10 s for connection state 1 before checking registration.
        AppHost.waitFor(() -> MeetingManager.INSTANCE.getConnectionState() == 1, 10000);
        assertTrue(ShadowSipComponent.REGISTERED.containsKey("8001"));
        // The toast follows registration, so it is awaited rather than asserted at once.
        AppHost.waitFor(() -> "Registered for talk".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }
}
