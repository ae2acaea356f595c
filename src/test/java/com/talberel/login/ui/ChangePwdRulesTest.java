/*
 * Gives ChangePwdVM.changePwd inputs it must refuse and compares each refusal's message with the
 * string resource named in the case. The cases cover a missing old password, a missing new one, a
 * confirmation that differs, two format errors and a weak password.
 */
package com.talberel.login.ui;

import static org.junit.Assert.assertEquals;

import app.core.AppGlobals;

import com.talberel.mptcore.entity.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdRulesTest {

    /**
     * changePwd is called with false and null as its last two arguments, and the resulting value
     * is cast to Result.Error, so any accepted input fails with ClassCastException.
     */
    private static String refusal(String oldPwd, String newPwd, String confirmPwd) {
        ChangePwdVM vm = new ChangePwdVM();
        vm.changePwd(oldPwd, newPwd, confirmPwd, false, null);
        return ((Result.Error) vm.getResult().getValue()).getException().message;
    }

    @Test
    public void aNewPasswordMustBeGivenTwiceStrongAndNotCommon() {
        // No activity is launched here, so the application context is put into AppGlobals before
        // any view model runs.
        AppGlobals.mAppContext = RuntimeEnvironment.getApplication();
        // Each row is old password, new password, confirmation and the name of the expected
        // string. "Abcd#2025 x" differs from an accepted shape only by its space. "Admin123"
        // passes the format check but is refused as weak.
        String[][] cases = {
            {"", "Abcd#2025", "Abcd#2025", "login_old_pwd_warning"},
            {"Old#2024", "", "", "login_new_pwd_warning"},
            {"Old#2024", "Abcd#2025", "Abcd#2026", "login_compare_pwd_warning"},
            {"Old#2024", "abcdefgh", "abcdefgh", "login_pwd_format_error"},
            {"Old#2024", "Abcd#2025 x", "Abcd#2025 x", "login_pwd_format_error"},
            {"Old#2024", "Admin123", "Admin123", "login_pwd_Strength_error"},
        };
        for (String[] c : cases) {
            // The id is found by resource name in the app's package; a misspelled name gives 0,
            // and getString(0) throws Resources.NotFoundException.
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(c[3], "string", "com.talberel.mpt");
            assertEquals(RuntimeEnvironment.getApplication().getString(id), refusal(c[0], c[1], c[2]));
        }
    }
}
