// Stand-in for the device's audio engine (android.lamy.media), a device service that no registry
// serves. The engine records 16-bit mono PCM from the microphone through android.media.AudioRecord
// at the PCM sample rate and hands each 20 ms frame to the PCM listener (Robolectric's AudioRecord
// gives silence unless a test sets a source); an "other" recording writes the same PCM to its file.
// It has no encoder or voice changer: an encoded-data listener gets no data.
package android.lamy.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class LamyAudioManager {

    public interface OnPCMDataCbListener {
        void onData(byte[] data);
    }

    public interface OnEncodedDataCbListener {
        void onData(byte[] data);
    }

    private volatile int mSampleRate = 16000;
    private volatile OnPCMDataCbListener mPcmListener;
    private volatile OutputStream mRecordFile;
    private volatile boolean mEngineOn;
    private int mMaxAmplitude;
    private Thread mThread;

    public void setPCMDataSampleRate(int sampleRate) {
        mSampleRate = sampleRate;
    }

    public void setOnPCMDataCbListener(OnPCMDataCbListener listener, boolean voiceChange) {
        mPcmListener = listener;
    }

    /** There is no encoder here, so this listener gets no data. */
    public void setOnEncodedDataCbListener(OnEncodedDataCbListener listener, boolean voiceChange) {
    }

    /** 0 on success, -1 when the microphone can't be opened. */
    public synchronized int startEngine() {
        mEngineOn = true;
        return startCapture();
    }

    public synchronized int stopEngine() {
        mEngineOn = false;
        stopCaptureIfIdle();
        return 0;
    }

    public synchronized int startOtherAudioRecrd(String path, int maxLength) {
        try {
            mRecordFile = new FileOutputStream(path);
        } catch (IOException e) {
            return -1;
        }
        return startCapture();
    }

    public synchronized int stopOtherAudioRecrd() {
        OutputStream file = mRecordFile;
        mRecordFile = null;
        stopCaptureIfIdle();
        if (file == null) {
            return -1;
        }
        try {
            file.close();
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** The highest sample amplitude since the last call. */
    public synchronized int getMaxAmplitude() {
        int max = mMaxAmplitude;
        mMaxAmplitude = 0;
        return max;
    }

    public synchronized void release() {
        mEngineOn = false;
        stopOtherAudioRecrd();
        mPcmListener = null;
    }

    private int startCapture() {
        if (mThread != null) {
            return 0;
        }
        final int rate = mSampleRate;
        final int frameBytes = rate / 50 * 2;
        int minSize = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, rate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minSize, frameBytes * 2));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            return -1;
        }
        record.startRecording();
        mThread = new Thread("lamy_audio") {
            @Override
            public void run() {
                long start = System.nanoTime();
                for (long frames = 1; !isInterrupted(); frames++) {
                    byte[] frame = new byte[frameBytes];
                    int len = record.read(frame, 0, frameBytes);
                    if (len <= 0) {
                        break;
                    }
                    deliver(frame, len);
                    // never faster than real time, as the microphone gives it
                    long ahead = start + frames * 20_000_000L - System.nanoTime();
                    if (ahead > 0) {
                        try {
                            Thread.sleep(ahead / 1_000_000L, (int) (ahead % 1_000_000L));
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
                record.stop();
                record.release();
            }
        };
        mThread.start();
        return 0;
    }

    private void deliver(byte[] frame, int len) {
        byte[] data = len == frame.length ? frame : java.util.Arrays.copyOf(frame, len);
        int max = 0;
        for (int i = 0; i + 1 < len; i += 2) {
            max = Math.max(max, Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))));
        }
        synchronized (this) {
            mMaxAmplitude = Math.max(mMaxAmplitude, max);
        }
        OnPCMDataCbListener listener = mPcmListener;
        if (mEngineOn && listener != null) {
            listener.onData(data);
        }
        OutputStream file = mRecordFile;
        if (file != null) {
            try {
                file.write(data);
            } catch (IOException e) {
                mRecordFile = null;
            }
        }
    }

    private void stopCaptureIfIdle() {
        if (!mEngineOn && mRecordFile == null && mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }
}
