/*
 * Carries a cancelled incoming call's user id, audio and video session ids, callId and dlgId
 * through an Android Parcel. The Parcel constructor and writeToParcel must keep one field order.
 */
package com.android.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 来电取消
 * 
 */
public class CancelVtCallInfo implements Parcelable {
    private String userId;
    private int audioSessionId;
    private int videoSessionId;
    private int callId;
    private int dlgId;

    /**
     * This is the only constructor. It reads userId, then audioSessionId, videoSessionId, callId
     * and dlgId, matching writeToParcel. A new field must be written and read at the same position
     * in both methods, or the ints after it land in the wrong fields.
     */
    public CancelVtCallInfo(Parcel in) {
        this.userId = in.readString();
        this.audioSessionId = in.readInt();
        this.videoSessionId = in.readInt();
        this.callId = in.readInt();
        this.dlgId = in.readInt();
    }

    public int getAudioSessionId() {
        return audioSessionId;
    }

    public int getCallId() {
        return callId;
    }

    public int getDlgId() {
        return dlgId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoSessionId(int videoSessionId) {
        this.videoSessionId = videoSessionId;
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeInt(this.audioSessionId);
        dest.writeInt(this.videoSessionId);
        dest.writeInt(this.callId);
        dest.writeInt(this.dlgId);
    }

    /**
     * Android needs this to recreate objects from a Parcel; newArray gives an array of nulls of
     * the requested size.
     */
    public static final Creator<CancelVtCallInfo> CREATOR = new Creator<CancelVtCallInfo>() {
        @Override
        public CancelVtCallInfo createFromParcel(Parcel source) {
            return new CancelVtCallInfo(source);
        }

        @Override
        public CancelVtCallInfo[] newArray(int size) {
            return new CancelVtCallInfo[size];
        }
    };
}
