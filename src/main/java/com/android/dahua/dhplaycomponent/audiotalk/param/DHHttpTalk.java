/*
 * Sets className to "DHHttpTalk" and nests the given parameter in dhHttpTalkParam. It then
 * serializes itself, inherited fields included, through the shared Gson instance.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import app.util.KotlinHelpersKt;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.DHHttpTalkParam;

/**
 * 语音对讲-简单参数
 */
public class DHHttpTalk extends AudioBaseTalk {
    public DHHttpTalkParam dhHttpTalkParam = new DHHttpTalkParam();

    public DHHttpTalk(DHHttpTalkParam param) {
        className = "DHHttpTalk";
        this.dhHttpTalkParam = param;
    }

    @Override
    public String toJsonString() {
        return KotlinHelpersKt.GsonHolder.gson.toJson(this);

    }
}
