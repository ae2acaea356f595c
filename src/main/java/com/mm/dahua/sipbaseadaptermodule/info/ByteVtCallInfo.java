/*
 * Carries a caller ID, a group ID and an int transId through a Parcel. writeToParcel writes two
 * Strings and then one int, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.mm.dahua.sipbaseadaptermodule.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 对讲收到接受包信息
 */
public class ByteVtCallInfo implements Parcelable {

    private String callerId;
    private String groupId;
    private int transId;

    public String getCallerId() {
        return callerId;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getTransId() {
        return transId;
    }

    public void setCallerId(String callerId) {
        this.callerId = callerId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTransId(int transId) {
        this.transId = transId;
    }

    public ByteVtCallInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Both IDs are Strings, so swapping callerId and groupId on only one side would silently
        // exchange them rather than fail.
        parcel.writeString(this.callerId);
        parcel.writeString(this.groupId);
        parcel.writeInt(this.transId);
    }

    public ByteVtCallInfo(Parcel in) {
        this.callerId = in.readString();
        this.groupId = in.readString();
        // transId is read last because it is written last. It comes back as 0 if the sender never
        // set it.
        this.transId = in.readInt();
    }

    public static final Creator<ByteVtCallInfo> CREATOR = new Creator<ByteVtCallInfo>() {

        @Override
        public ByteVtCallInfo createFromParcel(Parcel in) {
            return new ByteVtCallInfo(in);
        }

        @Override
        public ByteVtCallInfo[] newArray(int size) {
            return new ByteVtCallInfo[size];
        }
    };
}
