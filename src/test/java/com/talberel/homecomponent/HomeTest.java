/*
 * Logs in and checks which fragments the home screen hosts. The wtrcomponent index fragment sits
 * in the top right frame and the settings index fragment in the bottom right. The test then finds
 * KeepAliveService's start among the recorded service starts and builds the service from that
 * intent. It checks the service went foreground with its SERVICE_ID, the "keep_alive" channel and
 * the notify icon, and that the channel is registered with NotificationManager.
 */
package com.talberel.homecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.talberel.mpt.R;
import com.talberel.mptcore.service.KeepAliveService;

import host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeAfterLoginHostsTalkAndSettingsAndKeepsAliveInForeground() throws Exception {
        Activity home = AppHost.login(AppHost.start(true), "alice", "Alice@2024");
        assertEquals(HomeActivity.class, home.getClass());
        FragmentActivity screen = (FragmentActivity) home;
        // Fully qualified names are used because both components call their fragment
        // IndexFragment.
        assertEquals(com.talberel.wtrcomponent.ui.IndexFragment.class,
                screen.getSupportFragmentManager().findFragmentById(R.id.frameRightTop).getClass());
        assertEquals(com.talberel.settingcomponent.ui.IndexFragment.class,
                screen.getSupportFragmentManager().findFragmentById(R.id.frameRightBottom).getClass());

        Intent started;
        // Recorded starts are taken in order, and the loop ends only at the intent for
        // KeepAliveService.
        do { // other services the login starts are passed over
            started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!KeepAliveService.class.getName().equals(started.getComponent().getClassName()));
        // Robolectric does not run started services, so the service is built from the recorded
        // intent. Only create() runs, so going foreground must happen in onCreate.
        KeepAliveService service = Robolectric.buildService(KeepAliveService.class, started).create().get();
        Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
        assertEquals(KeepAliveService.SERVICE_ID, Shadows.shadowOf(service).getLastForegroundNotificationId());
        assertEquals("keep_alive", notification.getChannelId());
        assertEquals(R.mipmap.icon_mpt_notify, notification.getSmallIcon().getResId());
        // Looking up the channel shows it was created with the system, not just named on the
        // notification.
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("keep_alive"));
    }
}
