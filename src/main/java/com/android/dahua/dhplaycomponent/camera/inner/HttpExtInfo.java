/*
 * Carries extension information for a stream request: device type and serial number, a file id, a
 * live or playback stream type, a begin and end time, a channel, a subtype, server flags, a talk
 * type and open user info. Every field is set and read through plain accessors with no checks. The
 * class is Serializable and is held as a field by RTSPBaseCameraParam, which is Serializable too.
 */
package com.android.dahua.dhplaycomponent.camera.inner;

import b.a.a.a.a.c_2;

import java.io.Serializable;

public class HttpExtInfo implements Serializable {


    private String deviceType;
    private String deviceSN;
    private String fileId;
    /**
     * 0- 直播  1-回放
     */
    private int streamType;
    /**
     * beginTime and endTime are stored independently, and nothing checks that the begin time comes
     * before the end time.
     */
    private int beginTime;
    private int endTime;
    private int channelId;
    /**
     *  0：0:主码流  1：辅码流           <br/>
     *  39：0 - 常规长连接  1 - RAW流       <br/>
     */
    private int subtype;
    /**
     * 是否使用RP服务器
     */
    private boolean isUseRep;
    /**
     * 对讲类型
     relative：支持视频图像与对讲業務；
     single ：只支持对讲業務。
     * 默认不传，为relative
     */
    private String talkType;
    /**
     * 开放用户信息
     */
    private c_2 openUserInfo;

    /**
     * 是否强制使用mts
     */
    private boolean isForceMts;

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    /**
     * Accepts any int, even though the field comment documents only 0 and 1.
     */
    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setUseRep(boolean useRep) {
        isUseRep = useRep;
    }

    /**
     * Stored unchecked, so values outside those in the field comment are accepted.
     */
    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    // The value is not stored.
    public void setOpenUserInfo(c_2 openUserInfo) {
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public c_2 getOpenUserInfo() {
        return openUserInfo;
    }

    /**
     * Starts false until setUseRep is called.
     */
    public boolean isUseRep() {
        return isUseRep;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getFileId() {
        return fileId;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * Returns null until setTalkType is called. The value is not checked against relative or
     * single.
     */
    public String getTalkType() {
        return talkType;
    }

    public void setTalkType(String talkType) {
        this.talkType = talkType;
    }

    /**
     * The force-mts flag starts false and is changed only through setIsForceMts.
     */
    public boolean isIsForceMts() {
        return isForceMts;
    }

    public void setIsForceMts(boolean forceMts) {
        isForceMts = forceMts;
    }
}
