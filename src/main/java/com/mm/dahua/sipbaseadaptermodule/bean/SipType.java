package com.mm.dahua.sipbaseadaptermodule.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description: define call sip when call peer device
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SipType {
    /**
     * Source-only retention: the annotation is dropped after compiling, and the ints are inlined
     * as constants.
     */
    int CHINESE = 1;
    int OVERSEA = 2;
    int MOBILE  = 3;
}
