/*
 * Fixed framing parameters: header length, maximum packet length, start code and optional end
 * code.
 */
package com.garvirio.support.v2.serial.packet;

import com.garvirio.support.v2.utils.Nullable;

public interface PacketStructure {
    int headerLength();
    int packetMaxLength();
    byte[] startCode();
    @Nullable
    byte[] endCode();
}
