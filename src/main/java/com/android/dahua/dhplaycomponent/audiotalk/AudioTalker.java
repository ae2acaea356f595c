/*
 * Wraps one LCOpenSDK_Talk object and forwards each call to it, using the AudioBaseTalk's JSON,
 * which is built once in the constructor. The SDK object doubles as a live flag: after destroy()
 * nulls it, every method becomes a no-op that returns -1, 0 or false. startTalk picks how to open
 * the session. JSON containing "LCOpenTalk" is unpacked into token, deviceID and encryptKey for
 * playTalk, and any other string goes whole to playTalkWithJsonString.
 */
package com.android.dahua.dhplaycomponent.audiotalk;

import android.text.TextUtils;

import app.log.tag.LogTags;

import com.android.dahua.dhplaycomponent.audiotalk.param.AudioBaseTalk;
import com.lorreno.opensdk.LCOpenSDK_Talk;
import com.lorreno.opensdk.LCOpenSDK_TalkerListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话
 */
public class AudioTalker implements IAudioTalker {

    private LCOpenSDK_Talk audioTalker = null;

    /**
     * Snapshot taken at construction, so later changes to the parameter object are not seen.
     */
    private String audioTalkJsonString;

    public AudioTalker(AudioBaseTalk audioBaseTalk) {
        audioTalker = new LCOpenSDK_Talk();
        audioTalkJsonString = audioBaseTalk.toJsonString();
    }

    @Override
    public void destroy() {
        // Only drops references and never calls stopTalk or stopSound, so a running session must
        // be stopped before this.
        if (audioTalker != null) {
            audioTalkJsonString = null;
            audioTalker = null;
        }
    }

    @Override
    public long getRecvAudioCallBack() {
        if (audioTalker != null) {
            return audioTalker.getRecvAudioCallBack();
        }
        return 0;
    }

    @Override
    public void inputData(byte[] data, int dataSize) {
        if (null != audioTalker) {
            audioTalker.inputData(data, dataSize);
        }
    }

    @Override
    public boolean isOptHandleOK(String OptHandle) {
        if (audioTalker != null) {
            return audioTalker.isOptHandleOK(OptHandle);
        }
        return false;
    }

    @Override
    public int playSound() {
        if (audioTalker == null) return -1;
        int code = audioTalker.playSound();
        // 日志标签,日志输出已移除
        String tag = LogTags.AUDIO_TALK;
        return code;
    }

    @Override
    public int setListener(final LCOpenSDK_TalkerListener talkerListener) {
        if (audioTalker == null) return -1;
        audioTalker.setListener(talkerListener);
        // Returns 0 whenever the SDK object exists, because setListener's outcome is not checked.
        return 0;
    }

    @Override
    public int startSampleAudio() {
        if (audioTalker == null) return -1;
        int code = audioTalker.startSampleAudio();
        String tag = LogTags.AUDIO_TALK;
        return code;
    }

    @Override
    public int startTalk() {
        if (audioTalker == null) return -1;
        // Stays -1 if either JSON parse throws.
        int code = -1;
        // Plain substring test. An LCOpenTalk parameter serializes with an "LCOpenTalk" key and
        // takes this branch, while DPSTalk JSON lacks that text and goes to the else branch.
        if (!TextUtils.isEmpty(audioTalkJsonString) && audioTalkJsonString.contains("LCOpenTalk")) {
            try {
                JSONObject mainJsonObj = new JSONObject(audioTalkJsonString);
                // optString returns the nested object's JSON text for reparsing. A missing key
                // yields "", which makes the next line throw, leaving code at -1.
                String paramString = mainJsonObj.optString("LCOpenTalk");
                JSONObject paramJsonObj = new JSONObject(paramString);
                String token = paramJsonObj.optString("token");
                String deviceID = paramJsonObj.optString("deviceID");
                String encryptKey = paramJsonObj.optString("encryptKey");
                // Reports 0 once playTalk is reached, whatever the call does. Missing keys arrive
                // as empty strings.
                audioTalker.playTalk(token, deviceID, 0, encryptKey, false);
                code = 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Also taken for null or empty JSON, returning the SDK's own code.
            code = audioTalker.playTalkWithJsonString(audioTalkJsonString);
        }
        String tag = LogTags.AUDIO_TALK;
        return code;
    }

    @Override
    public int stopSampleAudio() {
        if (audioTalker == null) return -1;
        return audioTalker.stopSampleAudio();
    }

    @Override
    public int stopSound() {
        if (audioTalker == null) return -1;
        return audioTalker.stopSound();
    }

    @Override
    public void stopTalk() {
        if (audioTalker != null) {
            audioTalker.stopTalk();
        }
    }
}
