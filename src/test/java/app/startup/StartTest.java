/*
 * Checks where the launcher activity leads. With nothing stored it settles on the login screen.
 * When permissions are denied, the app finishes its activity, exits the process with status 0 and
 * shows a toast. A replacement SecurityManager turns that exit into a SecurityException, so the
 * JVM running the tests keeps going, and the previous manager is put back afterwards.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talberel.login.ui.LoginActivity;
import com.talberel.mpt.R;

import host.AppHost;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withNothingStoredTheStartOpensLogin() {
        // start(true) answers every permission request with a grant, so the activity left in front
        // comes only from the stored state.
        assertEquals(LoginActivity.class, AppHost.start(true).getClass());
    }

    @Test
    public void aDeniedPermissionEndsTheApp() {
        // start(false) answers each permission request with PERMISSION_DENIED, which leaves the
        // rationale dialog on screen for the click below.
        Activity main = AppHost.start(false);
        SecurityManager before = System.getSecurityManager();
        // A one-element array lets the anonymous SecurityManager record the exit code; -1 means no
        // exit was seen.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            // Throwing here stops System.exit before the JVM ends, and the catch below absorbs it.
            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }

            // The empty override allows every other check, so installing this manager blocks
            // nothing but the exit.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            // denied for good: the rationale offers the settings; the user cancels
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The exit may come from posted main-thread work rather than from the click itself, so
            // the looper is run inside the same try.
            ShadowLooper.idleMainLooper();
        } catch (SecurityException exit) {
            // the app ended its process
        } finally {
            // Restoring in finally keeps the exit check from reaching later tests, whatever the
            // click or looper throws.
            System.setSecurityManager(before);
        }
        // 0 shows checkExit ran with status 0; a value of -1 would mean the app never tried to
        // exit.
        assertEquals(0, status[0]);
        assertTrue(main.isFinishing());
        // The toast uses a custom view, so its text is read from tv_toast rather than from the
        // toast's own text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.permission_not_denied), toast.getText().toString());
    }
}
