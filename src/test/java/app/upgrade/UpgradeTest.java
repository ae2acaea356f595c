/*
 * Raises the platform's lastVersion, logs in, accepts the version offer and waits until the app
 * kills its own process. It then checks that the downloaded file matches the platform's package
 * byte for byte. It also checks that an ACTION_VIEW install intent for a package archive was
 * started through the app's file provider.
 */
package app.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;

import androidx.fragment.app.FragmentActivity;

import com.talberel.login.ui.LoginActivity;
import com.talberel.mpt.R;

import host.AppHost;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void newerVersionAtLoginIsDownloadedAndHandedToTheInstaller() throws Exception {
        // The change goes into the shared JSON data that the platform server answers from, so the
        // version check at login sees a newer version.
        AppHost.platform().data.getAsJsonObject("versionInfo").addProperty("lastVersion", 2);
        Activity login = AppHost.login(AppHost.start(true), "alice", "Alice@2024");
        // The offer keeps the login screen in front rather than moving on to home.
        assertEquals(LoginActivity.class, login.getClass());
        // The offer is a DialogFragment registered under the tag "VersionInfoDialog", and the
        // accept button lives in its dialog's view.
        androidx.fragment.app.DialogFragment offer = (androidx.fragment.app.DialogFragment)
                ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("VersionInfoDialog");
        offer.getDialog().findViewById(R.id.btnSure).performClick();
        // Polls the main looper every 20 ms for up to 10 s, until ShadowProcess records this
        // process's own pid as killed.
        AppHost.waitFor(() -> ShadowProcess.wasKilled(Process.myPid()), 10000);

        File apk = new File(login.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "MPT220.apk");
        // The expected bytes are read from a path relative to the test's working directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/host/platform/upgrade/MPT.apk")), Files.readAllBytes(apk.toPath()));
        // The install intent is taken from the application's record of started activities, not
        // from the login activity's.
        Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data Uri carries the file provider's authority, so the installer is handed a content
        // Uri.
        assertEquals("com.talberel.mpt.fileprovider", install.getData().getAuthority());
    }
}
