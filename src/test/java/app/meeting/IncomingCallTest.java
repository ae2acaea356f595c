/*
 * Checks two sides of call handling. A logged-in client answers a call raised through the shadow
 * SIP component and then sends RTP to a local UDP socket. An answer notice keeps its call id,
 * error code and description across a Parcel round trip. The call test waits for connection state
 * 1 before it raises the call.
 */
package app.meeting;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.mm.dahua.sipbaseadaptermodule.info.AnswerNotifyInfo;
import com.mm.sipStack.ShadowSipComponent;

import host.AppHost;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    @Test
    public void incomingCallIsAnsweredAndAudioFlows() throws Exception {
        AppHost.login(AppHost.start(true), "alice", "Alice@2024");
        AppHost.waitFor(() -> MeetingManager.INSTANCE.getConnectionState() == 1, 10000);
        // Port 0 takes a free ephemeral port on loopback, and that port is handed to the shadow
        // before the call is raised.
        try (DatagramSocket media = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // Each receive on this socket blocks for at most 20 ms, so the polling wait gets
            // control back and can try again.
            media.setSoTimeout(20);
            ShadowSipComponent.mediaPort = media.getLocalPort();
            int cid = ShadowSipComponent.incoming("8001", "8002");
            AppHost.waitFor(() -> ShadowSipComponent.CALLS.get(cid).answered, 10000);
            // a listening party's silent frames keep the talk's RTP path open
            DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
            AppHost.waitFor(() -> GroupCallTest.received(media, packet), 5000);
            // A 12-byte RTP fixed header plus a 640-byte payload, 652 bytes in all.
            assertEquals(12 + 640, packet.getLength());
        }
    }

    @Test
    public void anAnswerKeepsItsErrorThroughAParcel() {
        AnswerNotifyInfo info = new AnswerNotifyInfo();
        info.setCallId(7);
        info.setErrorCode(486);
        info.setErrorDesc("busy");
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Reading would start where writing ended unless the position is rewound to 0.
        parcel.setDataPosition(0);
        AnswerNotifyInfo read = AnswerNotifyInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(7, read.getCallId());
        assertEquals(486, read.getErrorCode());
        assertEquals("busy", read.getErrorDesc());
    }
}
