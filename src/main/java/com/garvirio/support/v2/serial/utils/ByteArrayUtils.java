package com.garvirio.support.v2.serial.utils;

/**
 * Byte helpers for logging and for reading packet fields.
 */
public class ByteArrayUtils {

    /**
     * The first len bytes as two-digit hex numbers separated by spaces, e.g. "7e 00 08".
     */
    public static String toHexString(byte[] data, int len) {
        StringBuilder sb = new StringBuilder();
        // len 0 gives ""; a len above data.length throws.
        for (int i = 0; i < len; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // Masked to 0..255, so the byte -1 prints as "ff".
            sb.append(String.format("%02x", data[i] & 0xff));
        }
        return sb.toString();
    }

    /**
     * The bytes read as one unsigned big-endian number, high byte first.
     */
    public static int toUnsigedInt(byte... bytes) {
        int value = 0;
        for (byte b : bytes) {
            // The mask stops a negative byte from filling the high bits. Example: {0x01, 0xff}
            // gives 511. Only the last four bytes survive, and four bytes starting at 0x80 or
            // higher give a negative int.
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }
}
