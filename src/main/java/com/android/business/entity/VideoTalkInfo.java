/*
 * Holds one video call record: the other party's number and name, call type, end state, raw and
 * display-formatted call and talk times, a count and a selection flag. Fields are public and are
 * also reachable through getters and setters; nothing here derives the formatted times from the
 * raw ones, so each pair is set independently.
 */
package com.android.business.entity;

/**
 * 视频通话
 * 
 */
public class VideoTalkInfo extends DataInfo {
    public String callNumber; // 呼叫号码（对方号码）
    /**
     * Starts at 1 rather than 0, so a record built without setCount counts as one call.
     */
    public int count = 1; // 通话记录数量，默认为1
    // 被叫方名称
    public String deviceName;
    // 通话结束状态
    public String endState;
    // 呼叫时间的友好显示
    public String formatCallTime;
    // 通话时间的友好显示
    public String formatTalkTime;
    public String callTime; // 呼叫时间
    public String callType; // 呼叫类型
    /**
     * A string id held alongside the numeric videotalkinfoId; the two are set separately and are
     * not linked here.
     */
    public String id;
    public long videotalkinfoId;
    /**
     * A plain flag with no effect inside this class, changed through setCheck or directly.
     */
    public boolean isCheck;
    public String talkTime; // 通话时间
    public int platformId;

    public String getCallNumber() {
        return callNumber;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getCallType() {
        return callType;
    }

    public int getCount() {
        return count;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEndState() {
        return endState;
    }

    public String getFormatCallTime() {
        return formatCallTime;
    }

    public String getFormatTalkTime() {
        return formatTalkTime;
    }

    public String getId() {
        return id;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public long getVideotalkinfoId() {
        return videotalkinfoId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndState(String endState) {
        this.endState = endState;
    }

    public void setFormatCallTime(String formatCallTime) {
        this.formatCallTime = formatCallTime;
    }

    public void setFormatTalkTime(String formatTalkTime) {
        this.formatTalkTime = formatTalkTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setTalkTime(String talkTime) {
        this.talkTime = talkTime;
    }

    public void setVideotalkinfoId(long videotalkinfoId) {
        this.videotalkinfoId = videotalkinfoId;
    }

}
