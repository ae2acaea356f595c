/*
 * Tests QRCodeClient over LamySerialPortManager, whose receive(port, bytes) supplies bytes as if
 * the scanner had sent them on that port. Each test queues four command replies and then opens its
 * own port. The callback puts decoded packets and "discarded" notices on one queue, which the
 * tests poll with a timeout. After each test, decoding stops, the device closes and the test waits
 * until the decode thread reports it is no longer decoding.
 */
package com.garvirio.support.v2.qrcode;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.lamy.serialport.LamySerialPortManager;

import com.garvirio.support.v2.serial.Callback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QRCodeClientTest {
    /**
     * One queue holds both packets and discard notices, so the test thread can wait on whichever
     * comes first.
     */
    private final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
    private final QRCodeClient client = new QRCodeClient(new Callback() {
        @Override
        public void onReceive(Object pkt) {
            received.add(pkt);
        }

        @Override
        public void onDiscard(int code, byte[] pkt, int len) {
            received.add("discarded " + code);
        }

        @Override
        public void onStoped() {
        }

        @Override
        public void onRunning() {
        }
    });

    /** The scanner's reply to a command: 02 00, type 0 (done), length 1, the value, CRC. */
    private static byte[] reply(int value) {
        // The layout is 02 00, type, length, value, CRC high byte, CRC low byte; the two trailing
        // zeros are filled below.
        byte[] reply = {0x02, 0x00, 0x00, 0x01, (byte) value, 0, 0};
        // The CRC covers only type, length and value (indices 2 to 4), not the 02 00 lead.
        long crc = QRCodeClient.crc(Arrays.copyOfRange(reply, 2, 5), 3);
        // The CRC is stored high byte first.
        reply[5] = (byte) (crc >> 8);
        reply[6] = (byte) crc;
        return reply;
    }

    /** Opening sends the scanner four set-up commands, each answered. */
    private void open(int port) throws Exception {
        // The replies are queued before openDevice, so each set-up command finds its answer
        // waiting.
        for (int i = 0; i < 4; i++) {
            LamySerialPortManager.receive(port, reply(0));
        }
        assertTrue(client.openDevice(port));
    }

    @After
    public void close() throws Exception {
        client.stopDecode();
        client.closeDevice();
        // Waiting here keeps the next test from starting while the decode thread still reads a
        // port.
        while (client.isDecoding()) {
            Thread.sleep(10);
        }
    }

    @Test
    public void codeSplitAcrossReadsIsReassembledAndDecoded() throws Exception {
        // Each test uses its own port number, so bytes queued in one test never reach another.
        open(1);
        // A header 03 00 05 announces five payload bytes, but only two arrive in this read.
        LamySerialPortManager.receive(1, new byte[]{0x03, 0x00, 0x05, 'h', 'e'});
        assertTrue(client.startDecode());
        // The pause lets the reader take the partial frame first, so the frame really is
        // reassembled across reads.
        Thread.sleep(1000); // the reader has the first part and waits for the rest
        LamySerialPortManager.receive(1, new byte[]{'l', 'l', 'o'});
        assertEquals("hello", received.poll(5, SECONDS));
    }

    @Test
    public void badChecksumAndBadFrameAreRejected() throws Exception {
        open(2);
        byte[] bad = reply(0);
        // Changing the low CRC byte makes the reply fail its check, so the command is reported as
        // failed.
        bad[6]++;
        LamySerialPortManager.receive(2, bad);
        assertFalse(client.enableLed(true));
        LamySerialPortManager.receive(2, reply(0));
        assertTrue(client.enableLed(true));
        // value 4 gives the checksum 73 b5, a byte above 0x7f
        LamySerialPortManager.receive(2, reply(4));
        // 0xb5 is negative as a Java byte, and a true result shows such a checksum still matches.
        assertTrue(client.enableLed(false));

        // a header whose length can't fit is dropped, and the reader finds the next frame
        LamySerialPortManager.receive(2, new byte[]{0x03, (byte) 0xff, (byte) 0xff, 0x03, 0x00, 0x02, 'o', 'k'});
        assertTrue(client.startDecode());
        // The first queued item must be "ok", so dropping the bad header must not queue a discard
        // notice ahead of it.
        assertEquals("ok", received.poll(5, SECONDS));
    }
}
