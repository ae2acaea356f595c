package com.garvirio.support.v2.serial.reader.stream;

import java.util.Arrays;

/**
 * Stream over bytes held in memory: put adds bytes at a position, read takes them from the front.
 */
public class ByteArrayStreamReader implements StreamReader {
    private byte[] mBuffer = new byte[0];

    /**
     * Inserts the first len bytes of data before the byte at position (0 puts them first).
     */
    public synchronized void put(int position, byte[] data, int len) {
        // position must be in 0..mBuffer.length and len at most data.length, or arraycopy throws
        // IndexOutOfBoundsException. Example: [a,b,c] with put(1, [x,y], 2) gives [a,x,y,b,c].
        byte[] buffer = new byte[mBuffer.length + len];
        System.arraycopy(mBuffer, 0, buffer, 0, position);
        System.arraycopy(data, 0, buffer, position, len);
        // Moves the old tail, from position on, to just after the inserted bytes.
        System.arraycopy(mBuffer, position, buffer, position + len, mBuffer.length - position);
        mBuffer = buffer;
    }

    @Override
    public synchronized int read(byte[] buf, int len) {
        // An empty buffer gives 0 and copies nothing.
        int count = Math.min(len, mBuffer.length);
        System.arraycopy(mBuffer, 0, buf, 0, count);
        // Each read copies all the unread bytes into a new array.
        mBuffer = Arrays.copyOfRange(mBuffer, count, mBuffer.length);
        return count;
    }

    @Override
    public synchronized void close() {
        // Unread bytes are dropped; put and read still work afterwards.
        mBuffer = new byte[0];
    }
}
