package com.garvirio.support.v2.serial.reader.stream;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Stream over a serial port, whose reads return what has arrived so far: read(buf, len) keeps
 * reading until len bytes are in, so a packet split across port reads comes back whole. It stops
 * early only when a port read gives nothing.
 */
public abstract class SerialStreamReader implements StreamReader {

    /**
     * Puts the bytes that have arrived, at most buffer.remaining(), into buffer; returns their
     * count, 0 when none came in time.
     */
    public abstract int read(ByteBuffer buffer) throws IOException;

    @Override
    public int read(byte[] buf, int len) throws IOException {
        // The buffer runs from index 0 with its limit at len, so port reads cannot go past len; a
        // len above buf.length throws.
        ByteBuffer buffer = ByteBuffer.wrap(buf, 0, len);
        // Stops once len bytes are in or when a port read returns 0 or less.
        while (buffer.hasRemaining() && read(buffer) > 0) {
        }
        // The position is the total read. Example: port reads of 3 and then 5 with len 8 give 8.
        return buffer.position();
    }
}
