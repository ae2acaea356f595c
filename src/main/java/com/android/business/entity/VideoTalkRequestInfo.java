/*
 * Carries request parameters for video calls: a call start time, a call end time and a list of
 * device codes, all public and held as given.
 */
package com.android.business.entity;

import java.util.List;

/**
 * 视频通话请求信息
 * 
 */
public class VideoTalkRequestInfo extends DataInfo {
	public String callEndTime; // 呼叫结束时间
	public String callStartTime; // 开始时间
	public List<String> deviceCodes; // 设备编码列表

	public String getCallEndTime() {
		return callEndTime;
	}

	public String getCallStartTime() {
		return callStartTime;
	}

	public List<String> getDeviceCodes() {
		return deviceCodes;
	}

	public void setCallEndTime(String callEndTime) {
		this.callEndTime = callEndTime;
	}

	public void setCallStartTime(String callStartTime) {
		this.callStartTime = callStartTime;
	}

	/**
	 * Stores the caller's list reference rather than a copy.
	 */
	public void setDeviceCodes(List<String> deviceCodes) {
		this.deviceCodes = deviceCodes;
	}

}
