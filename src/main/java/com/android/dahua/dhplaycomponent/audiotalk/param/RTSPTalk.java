/*
 * Sets className and nests the RTSPTalkParam under an RTSPTalk field. The constructor argument
 * replaces the default instance before Gson serializes the whole object.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import app.util.KotlinHelpersKt;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.RTSPTalkParam;

/**
 * RTSPTALK
 */
public class RTSPTalk extends AudioBaseTalk {
	public RTSPTalkParam RTSPTalk = new RTSPTalkParam();
	public RTSPTalk(RTSPTalkParam param){
		className = "RTSPTalk";
		this.RTSPTalk = param;
	}

	@Override
	public String toJsonString() {
		return KotlinHelpersKt.GsonHolder.gson.toJson(this);
	}
}
