/*
 * Logs in against the local platform server with short keep-alive and token lifetimes. It then
 * checks that the token is renewed, and that when the server drops every session the home screen
 * shows the broken-connection toast and later the reconnected one. Toast texts are read from the
 * app's own toast layout.
 */
package login.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import app.core.AppGlobals;

import com.talberel.homecomponent.HomeActivity;
import com.talberel.mpt.R;

import host.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) { // the app's own toasts; the talk module's plain ones aside
                texts.add(((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void keepAliveRenewsTheTokenAndALostConnectionIsShownAndReconnected() throws Exception {
        PlatformServer platform = AppHost.platform();
        // keep-alive every second, the token renewed every second keep-alive
        platform.data.addProperty("keepAliveSeconds", 2);
        platform.data.addProperty("tokenSeconds", 4);
        Activity home = AppHost.login(AppHost.start(true), "alice", "Alice@2024");
        assertEquals(HomeActivity.class, home.getClass());
        String first = AppGlobals.loginSession.getToken();
        // Renewal shows as exactly one session on the server, keyed by the current token and not
        // by the first.
        AppHost.waitFor(() -> platform.sessions.size() == 1 && !platform.sessions.containsKey(first)
                && platform.sessions.containsKey(AppGlobals.loginSession.getToken()), 10000);

        // Emptying the server's sessions makes the following keep-alives fail.
        platform.sessions.clear();
        long lost = System.currentTimeMillis();
        String broken = home.getString(R.string.home_connect_broken);
        String back = home.getString(R.string.home_connect_successful);
        AppHost.waitFor(() -> toasts().contains(broken), 10000);
        // three failed keep-alives, a second apart, end the session
        assertTrue(System.currentTimeMillis() - lost >= 2000);
        // indexOf(broken) is the first broken toast and lastIndexOf(back) the newest reconnected
        // one, so a reconnected toast shown before the loss cannot satisfy the wait.
        AppHost.waitFor(() -> toasts().lastIndexOf(back) > toasts().indexOf(broken), 20000);
        // Reconnecting leaves exactly one session on the server.
        assertEquals(1, platform.sessions.size());
    }
}
