/*
 * Runs a read loop that pulls one framed packet at a time from a PacketReaderImpl built over the
 * given stream. Each packet is validated by the extractor, its payload is extracted, and a decoder
 * is picked by id. Decoded objects go to the callback, and rejected frames go to onDiscard.
 * start() flips the shared running flag and spawns a thread that runs loopRead. stop() clears the
 * flag and, when forced, closes the packet reader. The loop ends on a zero-length read or a
 * cleared flag, then calls onStoped.
 */
package com.garvirio.support.v2.serial;

import android.util.Log;

import com.garvirio.support.v2.serial.decoder.PacketDecoder;
import com.garvirio.support.v2.serial.exception.DecodeException;
import com.garvirio.support.v2.serial.packet.PacketExtractor;
import com.garvirio.support.v2.serial.packet.PacketStructure;
import com.garvirio.support.v2.serial.reader.packet.PacketReader;
import com.garvirio.support.v2.serial.reader.packet.PacketReaderImpl;
import com.garvirio.support.v2.serial.reader.stream.StreamReader;
import com.garvirio.support.v2.serial.utils.ByteArrayUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

public class SerialReader {
    private static final String TAG = SerialReader.class.getSimpleName();

    //构造参数
    private final PacketStructure mPacketStructure;
    private final PacketExtractor mPacketExtractor;
    private final Callback mCallback;
    private final PacketDecoder.Factory mDecoderFactory;
    //内部成员
    private final PacketReader mPacketReader;
    /**
     * Shared between the caller and the read thread; compareAndSet in start lets only one loop
     * begin per stopped-to-running transition.
     */
    private final AtomicBoolean mIsRunning = new AtomicBoolean(false);


    public SerialReader(PacketStructure packetStructure,
                        PacketExtractor packetMetaInfoExtractor,
                        PacketDecoder.Factory decodeFactory,
                        StreamReader streamReader,
                        Callback callback) {
        mPacketStructure = packetStructure;
        mPacketExtractor = packetMetaInfoExtractor;
        mCallback = callback;
        mDecoderFactory = decodeFactory;
        mPacketReader = new PacketReaderImpl(
                packetStructure,
                packetMetaInfoExtractor,
                streamReader);
    }

    /**
     * Waits 500 ms before reporting onRunning; both buffers hold packetMaxLength bytes, so one
     * frame always fits.
     */
    private void loopRead() {
        try {
            // An interrupt during this pause is swallowed and the loop still starts.
            Thread.sleep(500);
        } catch (Exception e) {
        }
        if (mCallback != null) {
            mCallback.onRunning();
        }
        int packet_max_len = mPacketStructure.packetMaxLength();
        int pkt_len;
        final byte[] tmpBuf = new byte[packet_max_len];
        final byte[] pkt_buf = new byte[mPacketStructure.packetMaxLength()];
        while (mIsRunning.get()) {
            // PacketReaderImpl returns 0 both when nothing arrives and when a read fails, so
            // either case ends the loop instead of retrying.
            int readed = readSync(tmpBuf, packet_max_len);
            if (readed == 0) {
                break;
            }
            // Checked again after the blocking read so a frame that arrives after stop() is not
            // delivered.
            if (mIsRunning.get() == false) {
                break;
            }
            // A negative result is forwarded to onDiscard unchanged as the discard code, with a
            // copy trimmed to exactly the bytes read.
            pkt_len = mPacketExtractor.validate(tmpBuf, readed);
            if (pkt_len < 0) {
                Log.e(TAG, "discard because of addr mismatch " + ByteArrayUtils.toHexString(tmpBuf, readed));
                if (mIsRunning.get() && mCallback != null) {
                    byte[] pkt = Arrays.copyOfRange(tmpBuf, 0, readed);
                    mCallback.onDiscard(pkt_len, pkt,pkt.length);
                }
                continue;
            }
            Log.d(TAG, "accepted: " + ByteArrayUtils.toHexString(tmpBuf, readed));
            // The payload lands in pkt_buf, and the decoder reads only its first data_len bytes.
            int data_len = mPacketExtractor.extractData(tmpBuf, pkt_buf, readed);
            int decoder_id = mPacketExtractor.decoderId(tmpBuf);
            // An id with no decoder yields null, so the frame is dropped without any onReceive or
            // onDiscard.
            PacketDecoder decoder = mDecoderFactory.create(decoder_id);
            Object loopbackObj = null;
            if (decoder != null) {
                try {
                    loopbackObj = decoder.decode(pkt_buf, data_len);
                } catch (DecodeException e) {
                    Log.e(TAG, "discard because of data format error " + ByteArrayUtils.toHexString(tmpBuf, readed));
                    if (mCallback != null) {
                        byte[] pkt = Arrays.copyOfRange(tmpBuf, 0, readed);
                        // Code 1 marks a payload format error and cannot clash with validation
                        // failures, which are negative.
                        mCallback.onDiscard(1, pkt, pkt.length);
                    }
                }
            }
            if (loopbackObj != null && mCallback != null) {
                mCallback.onReceive(loopbackObj);
            }
        }
        // Reset here as well so isRunning reports false, and start can succeed again, after the
        // loop ends on a zero-length read.
        mIsRunning.set(false);
        if (mCallback != null) {
            mCallback.onStoped();
        }
    }

    public boolean isRunning() {
        return mIsRunning.get();
    }

    public int readSync(byte[] buf, int len) {
        return mPacketReader.readPacket(buf, len);
    }

    /**
     * Returns true also when another call already had the loop running.
     */
    public boolean start() {
        boolean ok = mIsRunning.compareAndSet(false, true);
        if (ok) {
            new Thread("serial_read"){
                @Override
                public void run() {
                    loopRead();
                }
            }.start();
        }
        return ok || mIsRunning.get();
    }

    /**
     * Runs the loop on the calling thread and blocks until it stops.
     */
    public boolean startForTest() {
        boolean ok = mIsRunning.compareAndSet(false, true);
        if (ok) {
            loopRead();
        }
        return ok || mIsRunning.get();
    }

    /**
     * Without force this only signals; the loop exits once its current read returns. Returns false
     * only if closing the reader throws.
     */
    public boolean stop(boolean force) {
        mIsRunning.set(false);
        if (force) {
            try {
                mPacketReader.close();
            } catch (IOException e) {
                e.printStackTrace();
                return  false;
            }
        }
        return true;
    }
}
