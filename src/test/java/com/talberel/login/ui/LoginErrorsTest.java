/*
 * Runs the login screen through field checks and platform refusals, reading each message from the
 * custom toast. The cases are an empty account, a port with a leading zero and a wrong password
 * with 4 in its message. Another case is a non-domain account logging in with the domain check box
 * ticked. A domain account then logs in with the box still ticked.
 */
package com.talberel.login.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.talberel.homecomponent.HomeActivity;
import com.talberel.mpt.R;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginErrorsTest {

    /**
     * The toast's text sits in tv_toast inside its custom view.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    @Test
    public void theScreenChecksItsFieldsAndShowsThePlatformsMappedError() throws Exception {
        Activity screen = AppHost.start(true);
        // With the account empty, the screen refuses before sending anything, and it stays in
        // front.
        assertEquals(LoginActivity.class, AppHost.login(screen, "", "Alice@2024").getClass());
        assertEquals(screen.getString(R.string.login_account_warning), toast());

        ((TextView) screen.findViewById(R.id.edtAccount)).setText("alice");
        ((TextView) screen.findViewById(R.id.edtPort)).setText("0443");
        screen.findViewById(R.id.loginBtn).performClick();
        // Running the looper lets the port check finish and its toast appear.
        AppHost.follow(screen, true);
        assertEquals(screen.getString(R.string.login_port_error_warning), toast());

        assertEquals(LoginActivity.class, AppHost.login(screen, "alice", "wrong-password").getClass());
        // The failure message is the lock-times string formatted with 4.
        assertEquals(String.format(screen.getString(R.string.login_failed_by_lock_times), 4), toast());

        // a domain user (the check box) sends the password RSA-encrypted; alice is no domain user
        screen.findViewById(R.id.checkbox).performClick();
        assertEquals(LoginActivity.class, AppHost.login(screen, "alice", "Alice@2024").getClass());
        assertEquals(screen.getString(R.string.login_failed_by_user_type), toast());
        // carol is accepted while the box is ticked.
        assertEquals(HomeActivity.class, AppHost.login(screen, "carol", "Carol@2024").getClass());
    }
}
