/*
 * Holds a user ID with call, dialog and transaction ids and moves them through a Parcel as one
 * String followed by three ints. writeToParcel writes them, and the Parcel constructor that
 * CREATOR calls reads them back in the same order.
 */
package com.mm.dahua.sipbaseadaptermodule.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * app收到响铃信息类
 */
public class RingNotifyInfo implements Parcelable {
    private String userId;
    private int callId;
    private int dlgId;
    private int tid;

    public int getCallId() {
        return callId;
    }

    public int getDlgId() {
        return dlgId;
    }

    public int getTid() {
        return tid;
    }

    public String getUserId() {
        return userId;
    }

    public void setCallId(int callId) {
        this.callId = callId;
    }

    public void setDlgId(int dlgId) {
        this.dlgId = dlgId;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Unset fields are parcelled as null for userId and 0 for each id.
     */
    public RingNotifyInfo() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.userId);
        parcel.writeInt(this.callId);
        parcel.writeInt(this.dlgId);
        parcel.writeInt(this.tid);
    }

    /**
     * Mirrors writeToParcel. If only one side swapped callId and dlgId, a sent callId 7 and dlgId
     * 3 would come back as 3 and 7.
     */
    public RingNotifyInfo(Parcel in) {
        this.userId = in.readString();
        this.callId = in.readInt();
        this.dlgId = in.readInt();
        this.tid = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<RingNotifyInfo> CREATOR = new Creator<RingNotifyInfo>() {

        @Override
        public RingNotifyInfo createFromParcel(Parcel in) {
            return new RingNotifyInfo(in);
        }

        @Override
        public RingNotifyInfo[] newArray(int size) {
            return new RingNotifyInfo[size];
        }
    };
}
