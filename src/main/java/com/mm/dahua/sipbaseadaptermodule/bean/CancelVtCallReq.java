/*
 * Holds what a call cancel needs: the target user id, audio and video session ids, call and dialog
 * ids and a long handle. ByeVtCallReq extends it with a tId field and RejectVtCallReq extends
 * ByeVtCallReq, so these fields and accessors are shared by all three request types.
 */
package com.mm.dahua.sipbaseadaptermodule.bean;

/**
 * Description: audio video communication cancel request
 */

public class CancelVtCallReq {
    // communication target id
    private String userId;
    /**
     * Each id reads 0, and handle 0L, until its setter runs, so an unset id looks the same as a
     * real 0.
     */
    private int audioSessionId, videoSessionId, callId, dlgId;
    private long handle;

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
