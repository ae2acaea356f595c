/*
 * Sets className and nests the DPSTalkParam under a DPSTalk field. Its JSON has no "LCOpenTalk"
 * text, so AudioTalker passes it whole to the SDK.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import app.util.KotlinHelpersKt;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.DPSTalkParam;

/**
 * 语音对讲-复杂参数
 */
public class DPSTalk extends AudioBaseTalk {
    public DPSTalkParam DPSTalk = new DPSTalkParam();

    public DPSTalk(DPSTalkParam param) {
        className = "DPSTalk";
        this.DPSTalk = param;
    }

    @Override
    public String toJsonString() {
        return KotlinHelpersKt.GsonHolder.gson.toJson(this);

    }
}
