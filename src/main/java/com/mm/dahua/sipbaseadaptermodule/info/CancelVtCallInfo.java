/*
 * Holds a user ID with audio and video session ids and call and dialog ids, parcelled as one
 * String followed by four ints. The only constructor reads from a Parcel, so instances are made
 * through CREATOR or by passing a Parcel directly. Setters can then change fields before the
 * object is written out again.
 */
package com.mm.dahua.sipbaseadaptermodule.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * app上传取消呼叫信息类
 */
public class CancelVtCallInfo implements Parcelable {
    private String userId;
    private int audioSessionId;
    private int videoSessionId;
    private int callId;
    private int dlgId;

    /**
     * Reads the same sequence writeToParcel writes. The four ints have no tags, so reordering them
     * on one side only would put, for example, callId's value into dlgId without any error.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The String goes first, so a reader that starts with readInt would misread the string's
        // length as audioSessionId and shift every value after it.
        parcel.writeString(this.userId);
        parcel.writeInt(this.audioSessionId);
        parcel.writeInt(this.videoSessionId);
        parcel.writeInt(this.callId);
        parcel.writeInt(this.dlgId);
    }

    /**
     * Looked up by name when Android unparcels this type; createFromParcel simply delegates to the
     * Parcel constructor.
     */
    public static final Creator<CancelVtCallInfo> CREATOR = new Creator<CancelVtCallInfo>() {
        @Override
        public CancelVtCallInfo createFromParcel(Parcel parcel) {
            return new CancelVtCallInfo(parcel);
        }

        @Override
        public CancelVtCallInfo[] newArray(int i) {
            // Returns a null-filled array of length i for unparcelling arrays.
            return new CancelVtCallInfo[i];
        }
    };
}
