/*
 * Holds the parameters for starting an audio/video call: call type, audio coding, local audio and
 * video ports and session ids, a cid and the target user id. The port and session-id fields have
 * the same names as those in InviteVtCallResp.
 */
package com.mm.dahua.sipbaseadaptermodule.bean;

/**
 * Description: audio video communication start request
 */

public class StartVtCallReq {
    private int callType;
    /**
     * A plain int, so any code from AudioType must be passed through getValue rather than as the
     * enum itself.
     */
    private int audioType;
    private int audioPort;
    private int videoPort;
    private int audioSessionID;
    private int videoSessionID;
    /**
     * Starts at -1 rather than the int default 0, so a cid that was never set can be told apart
     * from a real 0.
     */
    private int cid = -1;
    /**
     * Null until setUserId runs; no setter here rejects null or empty text.
     */
    private String userId;

    public int getAudioPort() {
        return audioPort;
    }

    public int getAudioSessionID() {
        return audioSessionID;
    }

    public int getAudioType() {
        return audioType;
    }

    public int getCallType() {
        return callType;
    }

    public int getCid() {
        return cid;
    }

    public String getUserId() {
        return userId;
    }

    public int getVideoPort() {
        return videoPort;
    }

    public int getVideoSessionID() {
        return videoSessionID;
    }

    public void setAudioPort(int audioPort) {
        this.audioPort = audioPort;
    }

    public void setAudioSessionID(int audioSessionID) {
        this.audioSessionID = audioSessionID;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoPort(int videoPort) {
        this.videoPort = videoPort;
    }

    public void setVideoSessionID(int videoSessionID) {
        this.videoSessionID = videoSessionID;
    }
}
