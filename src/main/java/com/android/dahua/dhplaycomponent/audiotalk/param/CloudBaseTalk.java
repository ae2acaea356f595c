/*
 * Sets className and nests the CloudBaseTalkParam under a CloudBaseTalk field. Serializing itself
 * with the shared Gson yields className, isSendMuteFrame and that nested object.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import app.util.KotlinHelpersKt;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.CloudBaseTalkParam;

public class CloudBaseTalk extends AudioBaseTalk {
    public CloudBaseTalkParam CloudBaseTalk = new CloudBaseTalkParam();

    public CloudBaseTalk(CloudBaseTalkParam param) {
        className = "CloudBaseTalk";
        this.CloudBaseTalk = param;
    }

    @Override
    public String toJsonString() {
        return KotlinHelpersKt.GsonHolder.gson.toJson(this);

    }
}
