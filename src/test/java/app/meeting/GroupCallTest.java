package app.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;

import com.mm.sipStack.ShadowSipComponent;
import com.mm.sipStack.SipComponent;
import com.talberel.wtrcomponent.receiver.MPTKeyReceiver;

import host.AppHost;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.meeting.talk.TalkState;

@RunWith(RobolectricTestRunner.class)
public class GroupCallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the key broadcast that MPTKeyReceiver handles, either held or released.
     */
    private void pttKey(boolean held) {
        app.sendBroadcast(new Intent("android.dahua.action.KEY_PRESS")
                .putExtra("android.dahua.extra.KEY_CODE", 752).putExtra("android.dahua.extra.LONG_PRESS", held));
        ShadowLooper.idleMainLooper();
        // After a release, 1.5 s of main-looper time lets the release's delayed work run before
        // the test goes on.
        if (!held) ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void longPressCallsTheGroupOnlineAndReleaseStops() throws Exception {
        AppHost.login(AppHost.start(true), "alice", "Alice@2024");
        AppHost.waitFor(() -> MeetingManager.INSTANCE.getConnectionState() == 1, 10000);

        // nobody else of the group online: the no-user sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Each sound gets 1000 ms and no preparing delay, so it can be playing when checked below.
        pttKey(true);
        MPTKeyReceiver receiver = null;
        // The app registers the receiver itself, so the test finds it among the registered ones.
        for (ShadowApplication.Wrapper wrapper : org.robolectric.Shadows.shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof MPTKeyReceiver) receiver = (MPTKeyReceiver) wrapper.broadcastReceiver;
        }
        // mediaPlayer is private; reading it shows whether the no-user sound plays.
        Field player = MPTKeyReceiver.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        // A final copy for the lambdas, since receiver is reassigned in the loop.
        MPTKeyReceiver keys = receiver;
        AppHost.waitFor(() -> get(player, keys) != null && get(player, keys).isPlaying(), 5000);
        pttKey(false);

        // bob's phone registers: the press calls the group, the microphone's frames reach the talk server
        SipComponent bob = new SipComponent();
        // bob registers as 8002 with the shadow SIP server on loopback, so a second group member
        // is online.
        bob.setSipProxyInfo("{\"account\":\"8002\",\"password\":\"poc-8002\",\"primarySipServer\":\"127.0.0.1\",\"serverSipPort\":" + ShadowSipComponent.PORT + "}");
        bob.start();
        bob.startRegister();
        try (DatagramSocket media = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // A 20 ms timeout keeps each receive short, so waitFor can poll again.
            media.setSoTimeout(20);
            // Points the talk's media at this socket.
            ShadowSipComponent.mediaPort = media.getLocalPort();
            pttKey(true);
            DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
            AppHost.waitFor(() -> received(media, packet), 10000);
            // A 12-byte RTP header plus a 640-byte frame.
            assertEquals(12 + 640, packet.getLength());
        }
        assertEquals(1, ShadowSipComponent.CALLS.size());
        // The single call goes to the group number "groupCall", not to bob.
        assertEquals("groupCall", ShadowSipComponent.CALLS.values().iterator().next().number);

        pttKey(false);
        // The release ends the call at the server and clears the audio talker.
        AppHost.waitFor(() -> ShadowSipComponent.CALLS.isEmpty(), 5000);
        assertNull(TalkState.INSTANCE.getAudioTalker());
    }

    /**
     * False on the socket timeout, so waitFor retries. IncomingCallTest uses this too.
     */
    static boolean received(DatagramSocket socket, DatagramPacket packet) {
        try {
            socket.receive(packet);
            return true;
        } catch (java.io.IOException timeout) {
            return false;
        }
    }

    /**
     * Wraps the reflective read, because the lambdas cannot throw the checked exception.
     */
    private static MediaPlayer get(Field field, Object owner) {
        try {
            return (MediaPlayer) field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
