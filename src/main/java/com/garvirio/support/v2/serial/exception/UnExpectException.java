/*
 * Unchecked error for a frame cut short mid-read; PacketReaderImpl catches it and returns no
 * packet.
 */
package com.garvirio.support.v2.serial.exception;

import com.garvirio.support.v2.utils.Nullable;

//期望外异常
public class UnExpectException extends RuntimeException{
    public UnExpectException(@Nullable String msg) {
        super(msg);
    }

}
