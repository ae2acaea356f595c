/*
 * From home, opens settings through the bottom right frame and changes the password on the change
 * screen. The app then goes back to login, where the old password keeps the login screen and the
 * new one reaches home. Finally it logs out from settings and checks that the client's token is
 * gone and the platform holds no sessions.
 */
package com.talberel.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AppGlobals;

import com.talberel.homecomponent.HomeActivity;
import com.talberel.mpt.R;
import com.talberel.settingcomponent.ui.SettingsActivity;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The first child of frameRightBottom is the settings fragment's root view, and clicking it
     * opens the settings activity; follow returns whatever activity then settles in front.
     */
    private static Activity openSettings(Activity home) {
        ((ViewGroup) home.findViewById(R.id.frameRightBottom)).getChildAt(0).performClick();
        return AppHost.follow(home, true);
    }

    @Test
    public void changedPasswordLogsInAndLogOutReturnsToLogin() throws Exception {
        Activity home = AppHost.login(AppHost.start(true), "bob", "Bob@2024");
        Activity settings = openSettings(home);
        assertEquals(SettingsActivity.class, settings.getClass());

        settings.findViewById(R.id.kviPwd).performClick();
        Activity change = AppHost.follow(settings, true);
        ((TextView) change.findViewById(R.id.edtOldPwd)).setText("Bob@2024");
        ((TextView) change.findViewById(R.id.edtNewPwd)).setText("Bob#2025x");
        ((TextView) change.findViewById(R.id.edtConfirmPwd)).setText("Bob#2025x");
        change.findViewById(R.id.sureBtn).performClick();
        // the change logs out and restarts the app, which asks for the password again
        Activity login = AppHost.follow(change, true);
        // follow settles on login because the change screen and those below it have finished.
        assertEquals(LoginActivity.class, login.getClass());
        // The old password is refused, so the login screen stays in front.
        assertEquals(LoginActivity.class, AppHost.login(login, "bob", "Bob@2024").getClass());
        home = AppHost.login(login, "bob", "Bob#2025x");
        assertEquals(HomeActivity.class, home.getClass());

        settings = openSettings(home);
        settings.findViewById(R.id.kviLogout).performClick();
        assertEquals(LoginActivity.class, AppHost.follow(settings, true).getClass());
        // The token in AppGlobals.loginSession is the client's record of the login; logging out
        // must clear it.
        assertFalse(AppGlobals.loginSession.hasToken());
        // An empty session list on the platform shows the logout reached the server as well.
        assertEquals(0, AppHost.platform().sessions.size());
    }
}
