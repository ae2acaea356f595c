package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import app.core.AppGlobals;

import com.talberel.login.ui.LoginActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushedLockLogoutTest {

    @Test
    public void lockedUserIsLoggedOut() throws Exception {
        Activity home = AppHost.login(AppHost.start(true), "alice", "Alice@2024");
        // Publishing before the app has subscribed would reach no one, so the test waits for the
        // subscription first.
        AppHost.waitFor(() -> AppHost.broker.subscriptions.contains("mq/common/msg/topic/1"), 20000);
        AppHost.broker.publish("mq/common/msg/topic/1", "{\"method\":\"vms.notifyLockUser\",\"info\":"
                + "{\"domain\":\"\",\"id\":\"1\",\"userId\":\"1\",\"name\":\"alice\",\"roleId\":\"1\",\"userName\":\"alice\"}}");
        // The lock is applied asynchronously, so the test waits until the session token is gone
        // before checking.
        AppHost.waitFor(() -> !AppGlobals.loginSession.hasToken(), 10000);
        assertFalse(AppHost.platform().sessions.values().stream().anyMatch(s -> s.user.get("name").getAsString().equals("alice")));
        assertEquals(LoginActivity.class, AppHost.follow(home, true).getClass());
    }
}
