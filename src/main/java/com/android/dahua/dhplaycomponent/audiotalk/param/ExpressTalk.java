/*
 * Sets className and nests the ExpressTalkParam under an ExpressTalk field. It serializes itself,
 * with className and isSendMuteFrame, through the shared Gson instance.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

import app.util.KotlinHelpersKt;

import com.android.dahua.dhplaycomponent.audiotalk.param.inner.ExpressTalkParam;

public class ExpressTalk extends AudioBaseTalk {
	public ExpressTalkParam ExpressTalk = new ExpressTalkParam();

	public ExpressTalk(ExpressTalkParam param) {
		className = "ExpressTalk";
		this.ExpressTalk = param;
	}

	@Override
	public String toJsonString() {
		return KotlinHelpersKt.GsonHolder.gson.toJson(this);

	}
}
