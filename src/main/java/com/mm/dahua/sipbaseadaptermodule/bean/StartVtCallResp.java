/*
 * Carries what a call start returns: session ids and local ports for audio and video, call, dialog
 * and tid ids, audio bit, sample rate and coding, an RTP server address with two ports, a long
 * handle and a transfer number. Most of these match InviteVtCallReq field for field, so both sides
 * of a call see the same shape of data. The class only stores values.
 */
package com.mm.dahua.sipbaseadaptermodule.bean;

/**
 * Description: audio video communication start response entity
 */

public class StartVtCallResp {
    private int audioSessionID;
    private int videoSessionID;
    private int audioPort;
    private int videoPort;
    private int callId;
    private int dlgId;
    private int tid;
    private int audioBit;
    private int sampleRate;
    /**
     * Kept as an int, so a TALK_CODING_G722 code arrives as 101 and not as an AudioType.
     */
    private int audioType;
    private int rtpAPort;
    private int rtpVPort;
    /**
     * A long rather than an int, like the handle in InviteVtCallResp, CancelVtCallReq and
     * StopVtCallReq, so it can be passed on to those requests unchanged.
     */
    private long handle;
    /**
     * Null unless a transfer number is set; its getter and setter come first in the class.
     */
    private String strTransferNum;

    public String getStrTransferNum() {
        return strTransferNum;
    }

    public void setStrTransferNum(String strTransferNum) {
        this.strTransferNum = strTransferNum;
    }

    public int getAudioBit() {
        return audioBit;
    }

    public int getAudioPort() {
        return audioPort;
    }

    public int getAudioSessionID() {
        return audioSessionID;
    }

    public int getAudioType() {
        return audioType;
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

    public int getRtpAPort() {
        return rtpAPort;
    }

    /**
     * Reads rtpServIP even though that field is declared at the end of the class; Java field order
     * does not matter for methods, and the field is null until set.
     */
    public String getRtpServIP() {
        return rtpServIP;
    }

    public int getRtpVPort() {
        return rtpVPort;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getTid() {
        return tid;
    }

    public int getVideoPort() {
        return videoPort;
    }

    public int getVideoSessionID() {
        return videoSessionID;
    }

    public void setAudioBit(int audioBit) {
        this.audioBit = audioBit;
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

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setDlgId(int dlgId) {
        this.dlgId = dlgId;
    }

    public void setHandle(long handle) {
        this.handle = handle;
    }

    public void setRtpAPort(int rtpAPort) {
        this.rtpAPort = rtpAPort;
    }

    public void setRtpServIP(String rtpServIP) {
        this.rtpServIP = rtpServIP;
    }

    public void setRtpVPort(int rtpVPort) {
        this.rtpVPort = rtpVPort;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setVideoPort(int videoPort) {
        this.videoPort = videoPort;
    }

    public void setVideoSessionID(int videoSessionID) {
        this.videoSessionID = videoSessionID;
    }

    /**
     * Declared after the methods, but it still belongs to every instance and is set and read only
     * through getRtpServIP and setRtpServIP.
     */
    private String rtpServIP;
}
