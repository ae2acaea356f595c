/*
 * Holds a flat set of call values (user and transfer strings, a command code, call type, audio and
 * video session ids and ports, codec settings, an RTP server address with audio and video ports,
 * call and dialog ids, a live-stream string, and an error code with text) and moves them between
 * Android components as a Parcelable. Callers fill it through the setters, then writeToParcel
 * flattens every field in one fixed sequence. CREATOR hands a Parcel to the Parcel constructor,
 * which reads the same sequence back. A Parcel stores no field names, so those two methods must
 * always change together.
 */
package com.mm.dahua.sipbaseadaptermodule.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * app收到接受包信息类
 */
public class AnswerNotifyInfo implements Parcelable {
    /**
     * Any String field here may be null; Parcel.writeString and readString carry a null through
     * and give back null.
     */
    private String userId;
    private int cmd;
    private String transferNum;
    private int errorCode;
    private String errorDesc;

    private int callType;
    private int audioType;
    private int audioSessionID;
    private int videoSessionID;
    private int audioPort;
    private int videoPort;
    private int sampleRate;
    private int audioBit;
    private String rtpServIP;
    private int rtpAPort;
    private int rtpVPort;
    private int callId;
    private int dlgId;
    /**
     * Kept as a plain String rather than a LiveStreamInfo object, so it is parcelled with
     * writeString and its contents are not parsed or checked in this class.
     */
    private String liveStreamInfo;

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

    public int getCallType() {
        return callType;
    }

    public int getCmd() {
        return cmd;
    }

    public int getDlgId() {
        return dlgId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getLiveStreamInfo() {
        return liveStreamInfo;
    }

    public int getRtpAPort() {
        return rtpAPort;
    }

    public String getRtpServIP() {
        return rtpServIP;
    }

    public int getRtpVPort() {
        return rtpVPort;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getTransferNum() {
        return transferNum;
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

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setDlgId(int dlgId) {
        this.dlgId = dlgId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setLiveStreamInfo(String liveStreamInfo) {
        this.liveStreamInfo = liveStreamInfo;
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

    public void setTransferNum(String transferNum) {
        this.transferNum = transferNum;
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

    /**
     * Leaves every int at 0 and every String at null until setters run, and those defaults are
     * exactly what writeToParcel sends for fields nobody set.
     */
    public AnswerNotifyInfo() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel needs no special-contents
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Values carry no tags, so the reader must take the same types in the same positions. If
        // only this side swapped audioPort and videoPort, a sent 5000 and 5002 would come back as
        // 5002 and 5000 with no error raised.
        parcel.writeString(this.userId);
        parcel.writeInt(this.callType);
        parcel.writeInt(this.audioType);
        parcel.writeInt(this.audioSessionID);
        parcel.writeInt(this.videoSessionID);
        parcel.writeInt(this.audioPort);
        parcel.writeInt(this.videoPort);
        parcel.writeString(this.transferNum);
        parcel.writeInt(this.audioBit);
        parcel.writeInt(this.sampleRate);
        parcel.writeString(this.rtpServIP);
        parcel.writeInt(this.rtpAPort);
        parcel.writeInt(this.rtpVPort);
        parcel.writeInt(this.callId);
        parcel.writeInt(this.dlgId);
        parcel.writeInt(this.cmd);
        // Newer fields are written after the earlier ones on both sides, so the earlier layout
        // stays unchanged.
        parcel.writeString(liveStreamInfo);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorDesc);
    }

    /**
     * Mirrors writeToParcel type for type. Reading a String where an int was written, or the
     * reverse, would shift every later field.
     */
    public AnswerNotifyInfo(Parcel in) {
        this.userId = in.readString();
        this.callType = in.readInt();
        this.audioType = in.readInt();
        this.audioSessionID = in.readInt();
        this.videoSessionID = in.readInt();
        this.audioPort = in.readInt();
        this.videoPort = in.readInt();
        this.transferNum = in.readString();
        this.audioBit = in.readInt();
        this.sampleRate = in.readInt();
        this.rtpServIP = in.readString();
        this.rtpAPort = in.readInt();
        this.rtpVPort = in.readInt();
        this.callId = in.readInt();
        this.dlgId = in.readInt();
        this.cmd = in.readInt();
        this.liveStreamInfo = in.readString();
        this.errorCode = in.readInt();
        this.errorDesc = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a Parcel, for example from Intent extras or a Bundle.
     */
    public static final Creator<AnswerNotifyInfo> CREATOR = new Creator<AnswerNotifyInfo>() {

        @Override
        public AnswerNotifyInfo createFromParcel(Parcel in) {
            return new AnswerNotifyInfo(in);
        }

        @Override
        public AnswerNotifyInfo[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, used when an array of this
            // type is unparcelled.
            return new AnswerNotifyInfo[size];
        }
    };
}
