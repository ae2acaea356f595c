/*
 * Sets className and nests the DirectTalkParam under a DirectTalk field. The constructor argument
 * replaces the default instance before serialization through the shared Gson.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import app.util.KotlinHelpersKt;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.DirectTalkParam;

public class DirectTalk extends AudioBaseTalk {
    public DirectTalkParam DirectTalk = new DirectTalkParam();

    public DirectTalk(DirectTalkParam param) {
        className = "DirectTalk";
        this.DirectTalk = param;
    }

    @Override
    public String toJsonString() {
        return KotlinHelpersKt.GsonHolder.gson.toJson(this);

    }
}
