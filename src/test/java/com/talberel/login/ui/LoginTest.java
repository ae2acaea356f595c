/*
 * Logs in and checks that home is reached and a token is held. Clearing the session stands for the
 * end of the process. The next start must then log in by itself from what was stored, reaching
 * home with a token again without showing the login screen.
 */
package com.talberel.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.core.AppGlobals;

import com.talberel.homecomponent.HomeActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void goodLoginReachesHomeAndTheNextStartLogsInByItself() throws Exception {
        Activity screen = AppHost.start(true);
        assertEquals(LoginActivity.class, screen.getClass());
        assertEquals(HomeActivity.class, AppHost.login(screen, "alice", "Alice@2024").getClass());
        // A token in AppGlobals.loginSession marks a successful login.
        assertTrue(AppGlobals.loginSession.hasToken());

        // the process ends (the session is gone); the next start logs in with what was stored
        AppGlobals.loginSession.clear();
        assertEquals(HomeActivity.class, AppHost.start(true).getClass());
        // A token after clear() shows the second start logged in again rather than reusing the old
        // session.
        assertTrue(AppGlobals.loginSession.hasToken());
    }
}
