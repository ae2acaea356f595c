/*
 * Base of the talk parameters; both its fields join every subclass's Gson JSON.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param;

public abstract class AudioBaseTalk {
	public String className;
	public boolean isSendMuteFrame = true;

	public abstract String toJsonString();
}
