/*
 * Holds the peer's side of an incoming audio/video invite: call type, audio coding settings, user
 * id, tid, an RTP server address with two ports, and call and dialog ids. Its fields mirror most
 * of those in StartVtCallResp. The class only stores values; no setter checks them.
 */
package com.mm.dahua.sipbaseadaptermodule.bean;

/**
 * Description: audio video communication invite, notify peer information
 */

public class InviteVtCallReq {
    private int callType;
    /**
     * Held as a plain int rather than an AudioType, so nothing here ties it to the codes that enum
     * assigns, such as 101 for TALK_CODING_G722.
     */
    private int audioType;
    private int audioBit;
    private int sampleRate;
    private String userId;
    private int tid;
    /**
     * The RTP server address is kept as text and is null until set.
     */
    private String strRtpServIP;
    /**
     * Two port numbers that go with strRtpServIP; as ints they accept any value, and nothing here
     * limits them to the 0 to 65535 port range.
     */
    private int rtpAPort,rtpVPort;
    /**
     * Call and dialog ids are both needed to name one call, and the same pair appears in the
     * cancel, stop and start types.
     */
    private int callId, dlgId;

    public int getAudioBit() {
        return audioBit;
    }

    public int getAudioType() {
        return audioType;
    }

    public int getCallId() {
        return callId;
    }

    public int getCallType() {
        return callType;
    }

    public int getDlgId() {
        return dlgId;
    }

    public int getRtpAPort() {
        return rtpAPort;
    }

    public int getRtpVPort() {
        return rtpVPort;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getStrRtpServIP() {
        return strRtpServIP;
    }

    public int getTid() {
        return tid;
    }

    public String getUserId() {
        return userId;
    }

    public void setAudioBit(int audioBit) {
        this.audioBit = audioBit;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setDlgId(int dlgId) {
        this.dlgId = dlgId;
    }

    public void setRtpAPort(int rtpAPort) {
        this.rtpAPort = rtpAPort;
    }

    public void setRtpVPort(int rtpVPort) {
        this.rtpVPort = rtpVPort;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setStrRtpServIP(String strRtpServIP) {
        this.strRtpServIP = strRtpServIP;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
