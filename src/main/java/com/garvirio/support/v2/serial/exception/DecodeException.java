/*
 * Checked error a decoder throws on malformed payload content; SerialReader reports it as discard
 * code 1.
 */
package com.garvirio.support.v2.serial.exception;

import com.garvirio.support.v2.utils.Nullable;

public class DecodeException extends Exception {

    //数据内容异常
    public DecodeException(@Nullable String e) {
        super(e);
    }
}
