/*
 * Nests the LCOpenTalkParam under an "LCOpenTalk" key. AudioTalker.startTalk detects that key and
 * reads token, deviceID and encryptKey from it instead of passing the JSON on.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import app.util.KotlinHelpersKt;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.LCOpenTalkParam;

public class LCOpenTalk extends AudioBaseTalk {
    public LCOpenTalkParam LCOpenTalk = new LCOpenTalkParam();

    public LCOpenTalk(LCOpenTalkParam param) {
        className = "LCOpenTalk";
        this.LCOpenTalk = param;
    }

    @Override
    public String toJsonString() {
        return KotlinHelpersKt.GsonHolder.gson.toJson(this);

    }
}
