/*
 * The "dave" account's first login is forced onto ChangePwdActivity instead of home. After the
 * password is changed, the app returns to login, where the new password reaches home.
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

@RunWith(RobolectricTestRunner.class)
public class ForcedResetTest {

    @Test
    public void aFirstUseLoginForcesTheResetAndTheNewPasswordLogsIn() throws Exception {
        Activity login = AppHost.start(true);
        // AppHost.login returns whatever activity settles in front, which here is the forced
        // change screen.
        Activity change = AppHost.login(login, "dave", "Dave@2024");
        assertEquals(ChangePwdActivity.class, change.getClass());
        ((TextView) change.findViewById(R.id.edtOldPwd)).setText("Dave@2024");
        ((TextView) change.findViewById(R.id.edtNewPwd)).setText("Dave#2025x");
        ((TextView) change.findViewById(R.id.edtConfirmPwd)).setText("Dave#2025x");
        // The old password must match the one just used, and the new one is given twice.
        change.findViewById(R.id.sureBtn).performClick();
        // The change finishes its screen, and follow settles on login again.
        login = AppHost.follow(change, true);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(HomeActivity.class, AppHost.login(login, "dave", "Dave#2025x").getClass());
    }
}
