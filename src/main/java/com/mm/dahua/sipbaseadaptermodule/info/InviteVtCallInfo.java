/*
 * Collects call parameters (call type, user ID, RTP server address and audio and video ports,
 * audio type, bit and sample rate, call, dialog and transaction ids, and local audio and video
 * session and port numbers) and moves them through a Parcel. Callers build it with the no-argument
 * constructor and setters. writeToParcel flattens the fields, and CREATOR passes a Parcel to the
 * Parcel constructor to rebuild them. The parcel order differs from the declaration order and is
 * the only contract between writer and reader.
 */
package com.mm.dahua.sipbaseadaptermodule.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * app上传呼叫信息类
 */
public class InviteVtCallInfo implements Parcelable {

    /**
     * The declaration order below has no effect on the parcel layout, which only writeToParcel and
     * the Parcel constructor define.
     */
    private int callType;
    private String userId;
    private int audioSession;
    private int videoSession;
    private int audioLocalPort;
    private int videoLocalPort;
    private int audioType;
    private int audioBit;
    private int sampleRate;
    private String rtpServerIP;
    private int rtpAPort;
    private int rtpVPort;
    private int callId;
    private int dlgId;
    private int tid;

    public int getAudioBit() {
        return audioBit;
    }

    public int getAudioLocalPort() {
        return audioLocalPort;
    }

    public int getAudioSession() {
        return audioSession;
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

    public String getRtpServerIP() {
        return rtpServerIP;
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

    public String getUserId() {
        return userId;
    }

    public int getVideoLocalPort() {
        return videoLocalPort;
    }

    public int getVideoSession() {
        return videoSession;
    }

    public void setAudioBit(int audioBit) {
        this.audioBit = audioBit;
    }

    public void setAudioLocalPort(int audioLocalPort) {
        this.audioLocalPort = audioLocalPort;
    }

    public void setAudioSession(int audioSession) {
        this.audioSession = audioSession;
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

    public void setRtpServerIP(String rtpServerIP) {
        this.rtpServerIP = rtpServerIP;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoLocalPort(int videoLocalPort) {
        this.videoLocalPort = videoLocalPort;
    }

    public void setVideoSession(int videoSession) {
        this.videoSession = videoSession;
    }

    /**
     * Unset ints stay 0 and unset Strings stay null, and they are parcelled with those values.
     */
    public InviteVtCallInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Layout: callType and userId first, then rtpServerIP with its two ports, then codec
        // values, then the call, dialog and transaction ids, and the local session and port pairs
        // last. For example, rtpAPort 8000 and rtpVPort 8002 sit as the two ints straight after
        // rtpServerIP.
        parcel.writeInt(this.callType);
        parcel.writeString(this.userId);
        parcel.writeString(this.rtpServerIP);
        parcel.writeInt(this.rtpAPort);
        parcel.writeInt(this.rtpVPort);
        parcel.writeInt(this.audioType);
        parcel.writeInt(this.audioBit);
        parcel.writeInt(this.sampleRate);
        parcel.writeInt(this.callId);
        parcel.writeInt(this.dlgId);
        // tid sits between dlgId and the session fields, and it must stay in this position in both
        // methods.
        parcel.writeInt(this.tid);
        parcel.writeInt(this.audioSession);
        parcel.writeInt(this.audioLocalPort);
        parcel.writeInt(this.videoSession);
        parcel.writeInt(this.videoLocalPort);
    }

    /**
     * Must mirror writeToParcel position by position. Thirteen of the fifteen values are ints, so
     * a misordered read raises no error and just puts a value into the wrong field.
     */
    public InviteVtCallInfo(Parcel in) {
        this.callType = in.readInt();
        this.userId = in.readString();
        this.rtpServerIP = in.readString();
        this.rtpAPort = in.readInt();
        this.rtpVPort = in.readInt();
        this.audioType = in.readInt();
        this.audioBit = in.readInt();
        this.sampleRate = in.readInt();
        this.callId = in.readInt();
        this.dlgId = in.readInt();
        this.tid = in.readInt();
        this.audioSession = in.readInt();
        this.audioLocalPort = in.readInt();
        this.videoSession = in.readInt();
        this.videoLocalPort = in.readInt();
    }

    /**
     * Android reads this field by the name CREATOR to rebuild instances; createFromParcel forwards
     * to the Parcel constructor.
     */
    public static final Creator<InviteVtCallInfo> CREATOR = new Creator<InviteVtCallInfo>() {

        @Override
        public InviteVtCallInfo createFromParcel(Parcel in) {
            return new InviteVtCallInfo(in);
        }

        @Override
        public InviteVtCallInfo[] newArray(int size) {
            // Returns a null-filled array of the given size.
            return new InviteVtCallInfo[size];
        }
    };
}
