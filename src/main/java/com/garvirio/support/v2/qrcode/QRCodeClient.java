/*
 * Drives a serial-port QR code scanner: it opens the port, writes configuration commands and reads
 * their replies, and streams scanned codes to a callback. Two SerialReader instances share one
 * LamySerialPortManager. The config reader is read synchronously after each frame built by
 * constructCmd. The decode reader runs between startDecode and stopDecode and turns each packet
 * into a GBK string. Config calls proceed only while the port is open and decoding is stopped, so
 * openDevice comes first and startDecode last. Outgoing frames and config replies both carry a CRC
 * from crc over the bytes between the two-byte header and the two CRC bytes.
 */
package com.garvirio.support.v2.qrcode;

import android.lamy.serialport.LamySerialPortManager;
import android.lamy.utils.LamyLog;
import android.util.Log;

import com.garvirio.support.v2.serial.Callback;
import com.garvirio.support.v2.serial.SerialReader;
import com.garvirio.support.v2.serial.decoder.PacketDecoder;
import com.garvirio.support.v2.serial.exception.DecodeException;
import com.garvirio.support.v2.serial.packet.PacketExtractor;
import com.garvirio.support.v2.serial.packet.PacketStructure;
import com.garvirio.support.v2.serial.reader.stream.SerialStreamReader;
import com.garvirio.support.v2.serial.utils.ByteArrayUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * How to use.
 * <pre>
 *    int idx = 0;
 *    client.openDevice(idx);         // open device
 *    client.startDecode();           // sample start decode
 *    client.stopDecode();            // sample stop decode
 *    client.closeDevice();           // close device
 * </pre>
 */

public class QRCodeClient {

    /**
     * Scan-data reader; its running state is what isDecoding reports.
     */
    private final SerialReader mQRCodeReader;
    /**
     * Reader for command replies; it has no decoder or callback and is drained only through
     * readSync.
     */
    private final SerialReader mConfigReader;
    /**
     * Both readers and sendCmd use this one port, which is why every config method checks
     * isDecoding before writing.
     */
    private final LamySerialPortManager mSerialPortManager = new LamySerialPortManager();
    /**
     * openDevice sets this with compareAndSet before the port is actually open, so config calls
     * made during opening pass their checks; closeDevice clears it.
     */
    private final AtomicBoolean mOpened = new AtomicBoolean(false);
    /**
     * Gates QRCodeStreamReader.read, which throws once this is false; it changes only after the
     * reader's start or stop succeeds.
     */
    private boolean mDecoding = false;
    private static final String TAG = QRCodeClient.class.getSimpleName();
    /**
     * Byte offsets within the nine-byte command frame that constructCmd lays out: header 0-1, type
     * 2, length 3, address 4-5, value 6, CRC 7-8.
     */
    public static final int CMD_HEADER_L = 1;
    public static final int CMD_HEADER_H = 0;
    public static final int CMD_TYPE = 2;
    public static final int CMD_LENS = 3;
    public static final int CMD_ADDRESS_L = 5;
    public static final int CMD_ADDRESS_H = 4;
    public static final int CMD_DATA = 6;
    public static final int CMD_CRC_L = 8;
    public static final int CMD_CRC_H = 7;
    public static final byte[] CMD_HEADER = {0x7e, 0x00};
    public static final byte[] ADDR_LED = {0x00, 0x00};
    public static final byte[] ADDR_SAME_DELAY = {0x00, 0x13};
    public static final byte[] ADDR_SETTING = {0x00, 0x03};
    public static final byte[] ADDR_CHARSET = {0x00, 0x0d};
    public static final byte[] ADDR_PROTOCAL = {0x00, 0x60};
    public static final byte[] ADDR_SAVE_TO_FLASH = {0x00, 0x00};
    public static final byte CMD_SAVE = 0x09;
    public static final byte CMD_READ = 0x07;
    public static final byte CMD_WRITE = 0x08;
    public static final byte IGNORE_CRC_L = (byte) 0xcd;
    public static final byte IGNORE_CRC_H = (byte) 0xab;

    /**
     * Only the QR pipeline gets a decoder factory and the user callback, so scan results reach the
     * caller while config replies are fetched inline.
     */
    public QRCodeClient(Callback callback) {
        PacketStructure structure = new QRCodeStructure();
        PacketExtractor dataExtractor = new QRCodeExtractor();
        QRCodeDecoderFactory decoderFactory = new QRCodeDecoderFactory();
        SerialStreamReader streamReader = new QRCodeStreamReader();
        mQRCodeReader = new SerialReader(structure, dataExtractor, decoderFactory, streamReader, callback);
        structure = new ConfigStructure();
        dataExtractor = new ConfigExtractor();
        streamReader = new ConfigStreamReader();
        mConfigReader = new SerialReader(structure, dataExtractor, null, streamReader, null);
    }

    /**
     * Returns false without writing when the device is closed or decoding; otherwise it writes
     * 0x01 or 0x03 to ADDR_SETTING and reports the acknowledgement.
     */
    private boolean enableSettingCode(boolean enable) throws IOException {
        if (!mOpened.get() || isDecoding()) {
            return false;
        }
        byte value = enable ? (byte) 0x01 : (byte) 0x03;
        return writeFlags(ADDR_SETTING, value);
    }

    /**
     * A reply succeeds only if its CRC checks out and its type byte at offset 2 is zero; len is
     * the count readSync returned.
     */
    private boolean isConfigSuccess(byte[] data, int len) {
        PacketExtractor extractor = new ConfigExtractor();
        return extractor.validate(data, len) == 0
                && data[CMD_TYPE] == 0x00;
    }

    /**
     * Sends a one-byte read request and returns byte 4 of the reply, or null when the reply fails
     * isConfigSuccess.
     */
    private Byte readFlags(byte[] addr) throws IOException {
        sendCmd(CMD_READ, addr, (byte) 1);
        byte[] data = new byte[new ConfigStructure().packetMaxLength()];
        int len = mConfigReader.readSync(data, data.length);
        return isConfigSuccess(data, len) ? data[4] : null;
    }

    /**
     * 设置条码之间的间隔时间
     *
     * @param sameDelay 相同条码是否需要间隔发送
     * @param delayMs   间隔时间,毫秒单位
     * @return true=设置成功
     * @throws IOException if exception occur.
     */
    public boolean setSameDelay(boolean sameDelay, long delayMs) throws IOException {
        if (!mOpened.get() || isDecoding()) {
            return false;
        }
        // Clamps to 100..12700 ms, then keeps whole hundreds, giving a count of 1..127 that fits
        // in the low seven bits; for example 350 gives 3 and 20000 gives 127.
        delayMs = Math.max(100, Math.min(delayMs, 127 * 100));
        delayMs = delayMs / 100;
        // Bit 7 marks the delay as enabled, so 350 ms is written as 0x83; passing false writes
        // zero instead.
        if (sameDelay) {
            byte value = (byte) (0x80 | delayMs);
            return writeFlags(ADDR_SAME_DELAY, value);
        }
        return writeFlags(ADDR_SAME_DELAY, (byte) 0);
    }

    /**
     * Each write is a blocking round trip: send the frame, then read one reply into a buffer of
     * the config maximum length and check it.
     */
    private boolean writeFlags(byte[] addr, byte value) throws IOException {
        sendCmd(CMD_WRITE, addr, value);
        byte[] data = new byte[new ConfigStructure().packetMaxLength()];
        int len = mConfigReader.readSync(data, data.length);
        return isConfigSuccess(data, len);
    }

    /**
     * Logs the frame as hex and writes it raw; no reply is read here, so callers must read it.
     */
    private void sendCmd(byte cmd, byte[] addr, byte value) throws IOException {
        byte[] data = constructCmd(cmd, addr, value);
        Log.d(TAG, "send cmd: " + ByteArrayUtils.toHexString(data, data.length));
        mSerialPortManager.write(data);
    }

    private boolean setCharset() throws IOException {
        if (!mOpened.get() || isDecoding()) {
            return false;
        }
        byte value = (byte) 0xa0;
        return writeFlags(ADDR_CHARSET, value);
    }

    private boolean setProtocal() throws IOException {
        if (!mOpened.get() || isDecoding()) {
            return false;
        }
        byte value = (byte) (0xe0);
        return writeFlags(ADDR_PROTOCAL, value);
    }

    public boolean enableLed(boolean enable) throws IOException {
        if (!mOpened.get() || isDecoding()) {
            return false;
        }
        // The value written is the character code of 'N' or 'B'.
        byte value = (byte) (enable ? 'N' : 'B');
        return writeFlags(ADDR_LED, value);
    }

    /**
     * mDecoding is set only after the reader starts; a closed device returns false without
     * touching the reader.
     */
    public boolean startDecode() {
        if (mOpened.get() && mQRCodeReader.start()) {
            mDecoding = true;
            return true;
        }
        return false;
    }

    /**
     * Stops the reader with false passed to stop, and clears mDecoding only if that succeeds.
     */
    public boolean stopDecode() {
        if (mOpened.get() && mQRCodeReader.stop(false)) {
            mDecoding = false;
            return true;
        }
        return false;
    }

    /**
     * Reports the reader's running state, not mDecoding.
     */
    public boolean isDecoding() {
        return mQRCodeReader.isRunning();
    }

    /**
     * Returns true if the device is already closed; if the port fails to close, the flag stays set
     * and false is returned.
     */
    public boolean closeDevice() {
        if (mOpened.get()) {
            if (mSerialPortManager.close()) {
                return mOpened.compareAndSet(true, false);
            }
            return false;
        }
        return true;
    }

    /**
     * Bitwise CRC with polynomial 0x1021 and initial value 0, taking each byte's bits from most to
     * least significant; the result stays within 0..0xFFFF. Only the eight tested bits are read,
     * so sign extension of negative bytes has no effect. Example: for the single byte 0x01 the
     * register stays 0 until the last bit, which XORs in 0x1021, giving 0x1021. A zero len returns
     * 0.
     */
    public static long crc(byte[] data, int len) {
        long check = 0;
        int polynomial = 0x1021;
        int index = 0;
        while (index < len) {
            int byteData = data[index];
            for (int i = 0x80; i != 0; i /= 2) {
                check = check * 2;
                if ((check & 0x10000) != 0) {
                    // drop the overflow bit while applying the polynomial
                    check = check ^ (0x10000 | polynomial);
                }
                if ((byteData & i) != 0) {
                    check = check ^ polynomial;
                }
            }
            ++index;
        }
        return check;
    }

    /**
     * Same flow as openDevice(int), but the port index is fixed at 3 and a failed open is not
     * logged as a warning.
     */
    @Deprecated
    public boolean openDevice() throws IOException {
        // Claiming the flag first means a second caller skips opening and only reports the current
        // state.
        if (mOpened.compareAndSet(false, true)) {
            mSerialPortManager.setAttr(1, 9600);
            mSerialPortManager.setAttr(10, 0);
            int deviceIndex = 3;
            boolean opened = mSerialPortManager.open(deviceIndex);
            if (opened) {
                // The results of these config writes are ignored; the return value reflects only
                // whether the port opened.
                enableSettingCode(false);
                setCharset();
                setProtocal();
                saveToFlash();
            }
            // Resets the flag to false when the open failed, undoing the earlier claim.
            mOpened.set(opened);
        }
        Log.d(TAG, "open():" + mOpened.get());
        return mOpened.get();
    }

    /**
     * 保存设置到flash掉电不丢失
     *
     * @return true success
     * @throws IOException read from serial port fail
     */
    public boolean saveToFlash() throws IOException {
        // Sends the save command with value zero and waits for an acknowledgement, as writeFlags
        // does.
        if (!mOpened.get() || isDecoding()) {
            return false;
        }
        sendCmd(CMD_SAVE, ADDR_SAVE_TO_FLASH, (byte) 0);
        byte[] data = new byte[new ConfigStructure().packetMaxLength()];
        int len = mConfigReader.readSync(data, data.length);
        return isConfigSuccess(data, len);
    }

    /**
     * Writes header, type, a fixed length of 1, two address bytes and the value, then appends the
     * CRC high byte first. A write of 0x83 to ADDR_SAME_DELAY takes its CRC over 08 01 00 13 83.
     */
    private byte[] constructCmd(byte cmd, byte[] address, byte value) {
        byte[] check = new byte[CMD_HEADER.length + 1 + address.length + 2];
        int index = 0;
        for (byte d : CMD_HEADER) {
            check[index++] = d;
        }
        check[index++] = cmd;
        check[index++] = 0x01;
        for (byte d : address) {
            check[index++] = d;
        }
        check[index++] = value;
        int start = 2;       // ignore header
        int end = index;     // ignore crc
        // Grows the seven filled bytes to nine to make room for the CRC, while buf takes offsets
        // 2..6.
        check = Arrays.copyOf(check, end + 2);
        byte[] buf = Arrays.copyOfRange(check, start, end);
        long crc = crc(buf, buf.length);
        check[index++] = (byte) ((crc >> 8) & 0xFF);
        check[index] = (byte) (crc & 0xFF);
        return check;
    }

    /**
     * Scan packets start with 0x03 and have a three-byte header; the 1027 maximum leaves room for
     * 1024 data bytes after it.
     */
    public static class QRCodeStructure implements PacketStructure {

        @Override
        public byte[] startCode() {
            return new byte[]{0x03};
        }

        @Override
        public byte[] endCode() {
            return null;
        }

        @Override
        public int headerLength() {
            return 3;
        }

        @Override
        public int packetMaxLength() {
            return 1027;
        }
    }

    /**
     * Config replies start with 0x02 0x00, use a fixed seven-byte header and are read into
     * 256-byte buffers.
     */
    public static class ConfigStructure implements PacketStructure {

        @Override
        public byte[] startCode() {
            return new byte[]{0x02, 0x00};
        }

        @Override
        public byte[] endCode() {
            return null;
        }

        @Override
        public int headerLength() {
            return 7;
        }

        @Override
        public int packetMaxLength() {
            return 256;
        }
    }

    public static class QRCodeDecoderFactory implements PacketDecoder.Factory {
        /**
         * Read on every decode, so changing it affects packets decoded afterwards; every decoderId
         * gets the same string decoder.
         */
        public Charset charset = Charset.forName("GBK");

        @Override
        public PacketDecoder create(int decoderId) {
            return new PacketDecoder() {
                @Override
                public Object decode(byte[] data, int len) throws DecodeException {
                    return new String(data, 0, len, charset);
                }
            };
        }
    }

    public static class QRCodeExtractor implements PacketExtractor {
        @Override
        public byte[] startCode(byte[] headerData) {
            return new byte[]{headerData[0], headerData[1]};
        }

        @Override
        public byte[] endCode(byte[] headerData, int dataLen) {
            return null;
        }

        @Override
        public int dataLength(byte[] headerData) {
            // The payload length comes from header bytes 1 and 2, and a whole packet is that
            // length plus the three header bytes.
            return ByteArrayUtils.toUnsigedInt(headerData[1], headerData[2]);
        }

        @Override
        public int packetLength(byte[] headerData) {
            return dataLength(headerData) + 3;
        }

        @Override
        public int decoderId(byte[] headerData) {
            return 0;
        }

        @Override
        public int extractData(byte[] packetData, byte[] outData, int maxLen) {
            // The payload starts after the three-byte header and is cut to maxLen.
            int len = Math.min(dataLength(packetData), maxLen);
            System.arraycopy(packetData, 3, outData, 0, len);
            return len;
        }

        @Override
        public int validate(byte[] packetData, int packetLen) {
            // Scan packets get no integrity check, so every packet passes.
            return 0;
        }
    }

    public static class ConfigExtractor implements PacketExtractor {
        @Override
        public byte[] startCode(byte[] headerData) {
            return new byte[]{headerData[0], headerData[1]};
        }

        @Override
        public byte[] endCode(byte[] headerData, int dataLen) {
            return null;
        }

        @Override
        public int dataLength(byte[] headerData) {
            // Config replies carry no variable payload, so every reply is read as exactly seven
            // bytes.
            return 0;
        }

        @Override
        public int packetLength(byte[] headerData) {
            return dataLength(headerData) + 7;
        }

        @Override
        public int decoderId(byte[] headerData) {
            return 0;
        }

        @Override
        public int extractData(byte[] packetData, byte[] outData, int maxLen) {
            int len = Math.min(1, maxLen);
            System.arraycopy(packetData, CMD_DATA, outData, 0, len);
            return len;
        }

        @Override
        public int validate(byte[] packetData, int packetLen) {
            // Recomputes the CRC from offset 2 up to the last two bytes and compares it with them,
            // high byte first; it returns 0 on a match and -1 otherwise.
            int start = CMD_TYPE;       // ignore header
            // packetLen must be at least 4. A shorter reply is rejected. The checked span runs
            // from the type byte up to the two trailing CRC bytes.
            if (packetLen < start + 2) {
                return -1;
            }
            int end = packetLen - 2;     // ignore crc
            byte[] buf = Arrays.copyOfRange(packetData, start, end);
            long crc = crc(buf, buf.length);
            // The CRC bytes are ints in 0..255, so the signed packet bytes are masked to 0..255
            // before comparing.
            boolean ok = (((crc >> 8) & 0xFF) == (packetData[end] & 0xFF))
                    && ((crc & 0xFF) == (packetData[packetLen - 1] & 0xFF));
            return ok ? 0 : -1;
        }
    }

    /**
     * An inner class, so it shares the outer port and mDecoding; each read asks for at most the
     * buffer's remaining space.
     */
    public class QRCodeStreamReader extends SerialStreamReader {

        @Override
        public int read(ByteBuffer buffer) throws IOException {
            if (!mDecoding) {
                throw new IOException("closed");
            }
            int prevLen = buffer.remaining();
            byte[] data = mSerialPortManager.read(2000, prevLen);
            // A null result from the port is reported as zero bytes read.
            if (null == data) {
                return 0;
            }
            // A read longer than the remaining space becomes an IOException instead of overflowing
            // the buffer in put.
            if (prevLen < data.length) {
                throw new IOException("remaining " + prevLen + " read " + data.length);
            }
            buffer.put(data);
            return data.length;
        }

        /**
         * Closing the stream closes the whole device, which also ends config traffic.
         */
        @Override
        public void close() throws IOException {
            closeDevice();
        }
    }

    /**
     * Reads replies whenever the device is open, whatever the decoding state.
     */
    public class ConfigStreamReader extends SerialStreamReader {

        @Override
        public int read(ByteBuffer buffer) throws IOException {
            if (!mOpened.get()) {
                throw new IOException("closed");
            }
            byte[] data = mSerialPortManager.read(2000, buffer.remaining());
            if (null == data) {
                return 0;
            }
            buffer.put(data);
            return data.length;
        }

        @Override
        public void close() throws IOException {
            closeDevice();
        }
    }

    /**
     * Opens the given serial port and configures the scanner.
     *
     * @param deviceBridgeAttrKey the serial port to open
     * @return <tt>true</tt> if the device is open
     */
    public boolean openDevice(int deviceBridgeAttrKey) throws IOException {
        // Ports that fail to open are logged as a warning; otherwise the flow matches the
        // deprecated overload.
        if (mOpened.compareAndSet(false, true)) {
            mSerialPortManager.setAttr(1, 9600);
            mSerialPortManager.setAttr(10, 0);
            boolean opened = mSerialPortManager.open(deviceBridgeAttrKey);
            if (opened) {
                enableSettingCode(false);
                setCharset();
                setProtocal();
                saveToFlash();
            } else {
                LamyLog.w(TAG, "open serialPort " + deviceBridgeAttrKey + " fail");
            }
            mOpened.set(opened);
        }
        LamyLog.d(TAG, "open():" + mOpened.get());
        return mOpened.get();
    }
}
