/*
 * Holds what stopping an active call needs: audio and video session ids, call and dialog ids, a
 * long handle and the user id. It has the same fields as CancelVtCallReq but does not extend it,
 * so the two types cannot stand in for each other.
 */
package com.mm.dahua.sipbaseadaptermodule.bean;

/**
 * Description: audio video communication stop request entity
 */

public class StopVtCallReq {
    /**
     * All four ids read 0 until set, so a request built without setters names session 0, call 0
     * and dialog 0.
     */
    private int audioSessionId, videoSessionId, callId, dlgId;
    private long handle;
    private String userId;

    public int getAudioSessionId() {
        return audioSessionId;
    }

    public int getCallId() {
        return callId;
    }

    public int getDlgId() {
        return dlgId;
    }

    public long getHandle() {
        return handle;
    }

    public String getUserId() {
        return userId;
    }

    public int getVideoSessionId() {
        return videoSessionId;
    }

    public void setAudioSessionId(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setDlgId(int dlgId) {
        this.dlgId = dlgId;
    }

    public void setHandle(long handle) {
        this.handle = handle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoSessionId(int videoSessionId) {
        this.videoSessionId = videoSessionId;
    }
}
