/*
 * Reuses RtpoudpTalkParam, as RTPOUDPTalk does, but nests it under a SIPTalk field with className
 * "SIPTalk". This gives the same parameters a different JSON shape.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import app.util.KotlinHelpersKt;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.RtpoudpTalkParam;

/**
 * SIPTALK
 */
public class SIPTalk extends AudioBaseTalk {
    public RtpoudpTalkParam SIPTalk = new RtpoudpTalkParam();

    public SIPTalk(RtpoudpTalkParam param) {
        className = "SIPTalk";
        this.SIPTalk = param;
    }

    @Override
    public String toJsonString() {
        return KotlinHelpersKt.GsonHolder.gson.toJson(this);

    }
}
