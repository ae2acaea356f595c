package com.garvirio.support.v2.serial.reader.stream;

import java.io.Closeable;
import java.io.IOException;

/**
 * A source of bytes for the packet reader.
 */
public interface StreamReader extends Closeable {

    /**
     * Reads up to len bytes into buf from index 0; returns the count read, 0 when nothing came.
     */
    int read(byte[] buf, int len) throws IOException;
}
