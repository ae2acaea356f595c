/*
 * Sets className and nests the RtpoudpTalkParam under an RTPOUDPTalk field. It serializes itself,
 * inherited fields included, through the shared Gson instance.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import app.util.KotlinHelpersKt;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.RtpoudpTalkParam;

public class RTPOUDPTalk extends AudioBaseTalk {
	public RtpoudpTalkParam RTPOUDPTalk = new RtpoudpTalkParam();

	public RTPOUDPTalk(RtpoudpTalkParam param) {
		className = "RTPOUDPTalk";
		this.RTPOUDPTalk = param;
	}

	@Override
	public String toJsonString() {
		return KotlinHelpersKt.GsonHolder.gson.toJson(this);

	}
}
