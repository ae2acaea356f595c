/*
 * Starts a LamyAudioRecord at 16 kHz whose callback queues each PCM frame. It takes the first
 * frame within five seconds, releases the recorder and checks the frame's byte size.
 */
package com.garvirio.support.v2.media;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LamyAudioRecordTest {

    @Test
    public void pcmFramesReachTheCallback() throws Exception {
        BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
        LamyAudioRecord record = new LamyAudioRecord();
        record.setPCMDataSampleRate(16_000);
        // The callback is a method reference that adds each frame to the blocking queue; 0 is the
        // start's success code.
        assertEquals(0, record.startAudioEncoder(frames::add));
        byte[] frame = frames.poll(5, SECONDS);
        // Release comes before the asserts, so the recorder is released even when no frame
        // arrived.
        record.release();
        assertNotNull(frame);
        // 16000 samples/s × 0.02 s = 320 samples, at 2 bytes each = 640 bytes.
        assertEquals(640, frame.length); // 20 ms of 16-bit mono at 16 kHz
    }
}
