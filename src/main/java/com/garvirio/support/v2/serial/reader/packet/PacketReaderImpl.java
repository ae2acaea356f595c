/*
 * Frames packets out of a byte stream by finding the start code, reading the rest of the header,
 * asking the extractor for the declared length, reading the body and checking the end code. A
 * cache reader sits in front of the underlying stream. read() drains the cache first and takes the
 * rest from the stream. When a candidate frame is rejected, all its bytes except the first are
 * handed back to the cache, so the next search starts one byte later. readPacket retries until a
 * frame passes or a read yields nothing or fails, then copies the frame to the caller.
 */
package com.garvirio.support.v2.serial.reader.packet;

import android.util.Log;

import com.garvirio.support.v2.serial.exception.UnExpectException;
import com.garvirio.support.v2.serial.packet.PacketExtractor;
import com.garvirio.support.v2.serial.packet.PacketStructure;
import com.garvirio.support.v2.serial.reader.stream.ByteArrayStreamReader;
import com.garvirio.support.v2.serial.reader.stream.StreamReader;
import com.garvirio.support.v2.serial.utils.ByteArrayUtils;

import java.io.IOException;
import java.util.Arrays;

public class PacketReaderImpl implements PacketReader, StreamReader {
    private static final String TAG = PacketReaderImpl.class.getSimpleName();

    /**
     * Holds bytes handed back after a rejected start code or frame, so they are read again before
     * new stream bytes.
     */
    private final ByteArrayStreamReader mCacheReader = new ByteArrayStreamReader();
    private final PacketStructure mPacketStructure;
    private final PacketExtractor mPacketExtractor;
    private final StreamReader mStreamReader;


    private final byte[] mStartBuffer;//一个数据包的开始code stream
    private final byte[] mReadPacketBuffer;//读取一个数据包的接收buffer
    private final byte[] mTempPacketBuffer;//读取一个数据包的临时buffer
    private final byte[] mTempBuffer;//读数据的临时buffer

    public PacketReaderImpl(PacketStructure structure,
                            PacketExtractor extractor,
                            StreamReader streamReader) {
        mPacketStructure = structure;
        mPacketExtractor = extractor;
        mStreamReader = streamReader;
        // Sized to the start code so each scan step reads exactly that many bytes.
        mStartBuffer = new byte[mPacketStructure.startCode().length];
        // Every working buffer is packetMaxLength, which caps the length passed to read().
        mReadPacketBuffer = new byte[mPacketStructure.packetMaxLength()];
        mTempPacketBuffer = new byte[mPacketStructure.packetMaxLength()];
        mTempBuffer = new byte[mPacketStructure.packetMaxLength()];
    }

    /**
     * 尝试读取一个数据包
     */
    private int tryReadCompletePacket(byte[] packet, int size) throws IOException {
        // Precondition: the header must include the whole start code, otherwise header_len below
        // would be negative.
        if (mPacketStructure.headerLength() < mStartBuffer.length) {
            throw new IllegalArgumentException("header size must larger than startCode size!");
        }
        int packet_len = 0;
        int header_len;
        int startCodeLen;
        //期望读出start code
        do {
            // Reads start-code-sized chunks until one matches; a non-matching chunk drops only its
            // first byte and the rest is read again.
            startCodeLen = read(mStartBuffer, mStartBuffer.length);
            if (startCodeLen == 0) { return 0;}// 没读到数据
            if (startCodeLen != mStartBuffer.length) {// 已能解析start code 但是未读到期望长度,属于解析异常
                throw new UnExpectException("read incomplete start code,expect " + mStartBuffer.length + " actual " + startCodeLen + "!");
            }
            // With a one-byte start code a mismatch simply drops that byte, so nothing is handed
            // back.
            if (startCodeLen > 1 && !Arrays.equals(mPacketStructure.startCode(), mStartBuffer)) {
                byte[] rest = Arrays.copyOfRange(mStartBuffer, 1, startCodeLen);
                mCacheReader.put(0, rest, rest.length);
            }
        } while (Arrays.equals(mPacketStructure.startCode(), mStartBuffer) == false);
        // 读到了完整的start code
        System.arraycopy(mStartBuffer, 0, packet, 0, startCodeLen);
        packet_len += startCodeLen;
        // 读剩下的数据
        header_len = mPacketStructure.headerLength() - startCodeLen;
        int readed = read(mReadPacketBuffer, header_len);
        if (readed == 0) {
            return 0;
        } else if (readed != header_len) {
            throw new UnExpectException("read incomplete pre read,expect " + header_len + " actual " + readed + "!");
        }
        System.arraycopy(mReadPacketBuffer,0,packet, packet_len,readed);
        packet_len += readed;
        //读出pkt实际长度
        int expect_len = mPacketExtractor.packetLength(packet);
        //读出剩余的数据,及返回值
        int remaining_len = expect_len - mPacketStructure.headerLength();
        // The body is read only when it is longer than zero and fits the remaining space. For
        // example, with max 64, header 6 and declared length 100, the remaining 94 exceeds 58, so
        // only 6 is returned. readPacket then sees 6 differ from 100 and resyncs.
        if (remaining_len > 0 && remaining_len <= size - packet_len) {
            int remaining_len_actual = read(mReadPacketBuffer, remaining_len);
            if (remaining_len_actual != remaining_len) {
                throw new UnExpectException("read incomplete packet,expect " + remaining_len + " actual " + remaining_len_actual + "!");
            }
            System.arraycopy(mReadPacketBuffer,0,packet, packet_len,remaining_len_actual);
            packet_len += remaining_len_actual;
        }
        return packet_len;
    }

    @Override
    public void close() throws IOException {
        mCacheReader.close();
        mStreamReader.close();
    }

    @Override
    public int read(byte[] buf, int len) throws IOException {
        // The sum returned here is what callers compare to the requested length to detect a short
        // read.
        int buffer_size = len;
        int readedFromCache = mCacheReader.read(buf,buffer_size);
        int readedFromStream = 0;
        if (readedFromCache < buffer_size) {
            // The request never exceeds mTempBuffer's packetMaxLength as long as callers ask for
            // at most that many bytes.
            readedFromStream = mStreamReader.read(mTempBuffer, buffer_size - readedFromCache);
            System.arraycopy(mTempBuffer, 0, buf, readedFromCache,buffer_size - readedFromCache);
        }
        return readedFromCache + readedFromStream;
    }

    @Override
    public int readPacket(byte[] buffer, int len) {
        int packet_len = 0;
        while (true) {
            try {
                // Frames are always assembled in the internal buffer at full capacity; the
                // caller's len only limits the final copy.
                packet_len = tryReadCompletePacket(mTempPacketBuffer, mTempPacketBuffer.length);
            } catch (IOException ioe) {
                Log.d(TAG, "read exception:",ioe);
                packet_len = 0;
                break;
            }catch (UnExpectException uee) {
                Log.d(TAG, "read exception:",uee);
                packet_len = 0;
                break;
            }

            if (packet_len == 0) { // 没读到
                break;
            } else if (packet_len < 0) {// 读到垃圾数据
                continue;
            } else if (packet_len != mPacketExtractor.packetLength(mTempPacketBuffer)) {//读到的长度与包声明的长度不符
                //清理脏数据
                byte[] real_pkt = Arrays.copyOfRange(mTempPacketBuffer,1,packet_len);
                mCacheReader.put(0, real_pkt,real_pkt.length);
            } else {
                byte[] end = mPacketExtractor.endCode(mTempPacketBuffer, packet_len);
                // A structure without an end code accepts any frame whose length matches.
                if (mPacketStructure.endCode() == null || Arrays.equals(mPacketStructure.endCode(), end)) {
                    break;
                } else {
                    //清理脏数据
                    byte[] real_pkt = Arrays.copyOfRange(mTempPacketBuffer,1,packet_len);
                    mCacheReader.put(0, real_pkt,real_pkt.length);
                }
            }
        }
        //把读到的包数据赋值
        if (packet_len > 0) {
            // The copy is capped at len, but the full packet_len is still returned.
            System.arraycopy(mTempPacketBuffer, 0, buffer, 0, Math.min(packet_len, len));
        }
        Log.d(TAG, "read data: " + ByteArrayUtils.toHexString(buffer, packet_len));
        return packet_len;
    }
}
