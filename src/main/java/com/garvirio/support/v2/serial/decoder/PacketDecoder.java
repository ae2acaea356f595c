/*
 * Turns a packet payload into an object; Factory picks a decoder by code and may return null for
 * none.
 */
package com.garvirio.support.v2.serial.decoder;

import com.garvirio.support.v2.serial.exception.DecodeException;
import com.garvirio.support.v2.utils.Nullable;

public interface PacketDecoder {
    @Nullable
    Object decode(byte[] data, int len) throws DecodeException;

    interface Factory {
        @Nullable
        PacketDecoder create(int code);
    }
}
