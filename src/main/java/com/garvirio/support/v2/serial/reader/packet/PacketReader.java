/*
 * Closeable source that returns one framed packet per call along with its length.
 */
package com.garvirio.support.v2.serial.reader.packet;

import java.io.Closeable;

public interface PacketReader extends Closeable {

    /**
     * 每次必须读完整的数据包
     */
    int readPacket(byte[] buffer, int len);
}
