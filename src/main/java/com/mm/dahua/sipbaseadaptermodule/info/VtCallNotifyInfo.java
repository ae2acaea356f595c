/*
 * Carries the details of one incoming call notice (device and channel ids and names, device type,
 * stream text, SIP address, a handle and a status) and lets it cross Android process or component
 * boundaries as a Parcelable. Writing and reading are split between this class and
 * InviteVtCallInfo: writeToParcel lets the parent write first and then appends this class's
 * fields, and the Parcel constructor lets the parent read first and then reads the same fields in
 * the same order. status is not written to the parcel, so a copy rebuilt through CREATOR has
 * status 0.
 */
package com.mm.dahua.sipbaseadaptermodule.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
* 描述: 呼叫通知消息<br>
*/
public class VtCallNotifyInfo extends InviteVtCallInfo implements Parcelable{
	/**
	 * Set and read only through its accessors, and carried through the parcel as a long.
	 */
	private long handle;
	private String strDevId;            // 设备ID
    private String strDevName;          // 设备名称
    private String strChannelId;      // 通道ID
    private String strChannelName;    // 通道名称
    private int nDevType;               // 设备类型
    private String liveStreamInfo; //码流信息
    private String strFromAddr;// sip地址
    /**
     * Kept only in memory; writeToParcel and the Parcel constructor both skip it.
     */
    private int status;

	
	public long getHandle() {
		return handle;
	}


	public String getLiveStreamInfo() {
		return liveStreamInfo;
	}


	public int getStatus() {
		return status;
	}


	public String getStrChannelId() {
		return strChannelId;
	}


	public String getStrChannelName() {
		return strChannelName;
	}


	public String getStrDevId() {
		return strDevId;
	}


	public String getStrDevName() {
		return strDevName;
	}


	public String getStrFromAddr() {
		return strFromAddr;
	}


	public int getnDevType() {
		return nDevType;
	}


	public void setHandle(long handle) {
		this.handle = handle;
	}


	public void setLiveStreamInfo(String liveStreamInfo) {
		this.liveStreamInfo = liveStreamInfo;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public void setStrChannelId(String strChannelId) {
		this.strChannelId = strChannelId;
	}


	public void setStrChannelName(String strChannelName) {
		this.strChannelName = strChannelName;
	}


	public void setStrDevId(String strDevId) {
		this.strDevId = strDevId;
	}


	public void setStrDevName(String strDevName) {
		this.strDevName = strDevName;
	}


	public void setStrFromAddr(String strFromAddr) {
		this.strFromAddr = strFromAddr;
	}

	public void setnDevType(int nDevType) {
		this.nDevType = nDevType;
	}


	/**
	 * Returning 0 tells Android that the parcel holds no file descriptors or other special
	 * objects.
	 */
	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parent's data goes first because the Parcel constructor calls super(source) before
		// reading this class's fields; changing this order would make every later read pick up the
		// wrong value.
		super.writeToParcel(dest, flags);
		dest.writeString(strDevId);
		dest.writeString(strDevName);
		dest.writeString(strChannelId);
		dest.writeString(strChannelName);
		// The int and long sit between the strings, so the reader must call readInt and readLong
		// at exactly these positions.
		dest.writeInt(nDevType);
		dest.writeLong(handle);
		dest.writeString(strFromAddr);
		dest.writeString(liveStreamInfo);
	}
	
	/**
	 * Android finds this public static field by the name CREATOR to rebuild objects and arrays of
	 * this type from a Parcel.
	 */
	public static final Parcelable.Creator<VtCallNotifyInfo> CREATOR = new Creator<VtCallNotifyInfo>() {
		@Override
		public VtCallNotifyInfo createFromParcel(Parcel source) {
			return new VtCallNotifyInfo(source);
		}

		@Override
		public VtCallNotifyInfo[] newArray(int size) {
			return new VtCallNotifyInfo[size];
		}
	};
	/**
	 * Reads the fields in exactly the order writeToParcel writes them: devId, devName, channelId,
	 * channelName, devType, handle, fromAddr, liveStreamInfo. Adding a field means adding it at
	 * the same position in both methods.
	 */
	public VtCallNotifyInfo(Parcel source) {
		super(source);
		strDevId = source.readString();
		strDevName = source.readString();
		strChannelId = source.readString();
		strChannelName = source.readString();
		nDevType = source.readInt();
		handle = source.readLong();
		strFromAddr = source.readString();
		liveStreamInfo = source.readString();
	}
	
	
	/**
	 * Leaves every field at its Java default, so strings are null and numbers 0 until the setters
	 * fill them in.
	 */
	public VtCallNotifyInfo() {}
}
