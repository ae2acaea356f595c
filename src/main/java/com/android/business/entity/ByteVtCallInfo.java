/*
 * Carries a caller id, a group id and an integer transId through an Android Parcel, with the
 * Parcel constructor and writeToParcel kept to one field order.
 */
package com.android.business.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteVtCallInfo implements Parcelable {
    public String callerId;
    public String groupId;
    public int transId;

    /**
     * Reads the fields in the exact order writeToParcel writes them: callerId, groupId, transId.
     * Changing one order without the other shifts every later value into the wrong field.
     */
    public ByteVtCallInfo(Parcel in) {
        this.callerId = in.readString();
        this.groupId = in.readString();
        this.transId = in.readInt();
    }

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

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.callerId);
        dest.writeString(this.groupId);
        dest.writeInt(this.transId);
    }

    /**
     * Android needs this static CREATOR to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Creator<ByteVtCallInfo> CREATOR = new Creator<ByteVtCallInfo>() {
        @Override
        public ByteVtCallInfo createFromParcel(Parcel source) {
            return new ByteVtCallInfo(source);
        }

        @Override
        public ByteVtCallInfo[] newArray(int size) {
            return new ByteVtCallInfo[size];
        }
    };
}
