/*
 * Carries the result of answering an invite: audio and video session ids, local audio and video
 * ports and a long handle. The session ids, ports and handle match the fields a later
 * StopVtCallReq or CancelVtCallReq is filled with.
 */
package com.mm.dahua.sipbaseadaptermodule.bean;

/**
 * Description: audio video communication response entity
 */

public class InviteVtCallResp {
    private int audioSessionID;
    private int videoSessionID;
    private int audioPort;
    private int videoPort;
    private long handle;

    public int getAudioPort() {
        return audioPort;
    }

    public int getAudioSessionID() {
        return audioSessionID;
    }

    public long getHandle() {
        return handle;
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

    public void setHandle(long handle) {
        this.handle = handle;
    }

    public void setVideoPort(int videoPort) {
        this.videoPort = videoPort;
    }

    public void setVideoSessionID(int videoSessionID) {
        this.videoSessionID = videoSessionID;
    }

    @Override
    public String toString() {
        // Prints the two session ids and the two ports but leaves out handle; for example, ids 1
        // and 2 with ports 5000 and 5002 give "audioSessionID = 1, videoSessionID = 2, audioPort =
        // 5000, videoPort = 5002".
        return new StringBuilder("audioSessionID = ").append(audioSessionID)
                .append(", videoSessionID = ").append(videoSessionID)
                .append(", audioPort = ").append(audioPort)
                .append(", videoPort = ").append(videoPort).toString();
    }
}
