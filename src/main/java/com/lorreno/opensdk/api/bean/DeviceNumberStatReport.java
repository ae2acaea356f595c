/*
 * Triggers the people-count report for one device channel. build sends deviceId, channelId and
 * token under "deviceNumberStatReport" with flag "T". parseData maps the reply into a report id
 * and name.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * IPC人数统计上报
 */
public class DeviceNumberStatReport extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("deviceNumberStatReport", Utils.toJSONByBean(data), id, "T");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	public static class RequestData {
		/**
		 * 设备通道ID; 默认值：
		 */
		public String channelId = "";
		public String token = "";
		/**
		 * 设备序列号; 默认值：
		 */
		public String deviceId = "";
		
	}

	public static class Response extends BaseResponse {

		@Override
		public void parseData(JSONObject data) {
			this.data = Utils.toBeanByJSON(data, ResponseData.class);
		}
		public ResponseData data;
	}
	
	/**
	 * reportId is a long, so an identifier above the int limit of 2,147,483,647 still fits.
	 */
	public static class ResponseData {
		/**
		 * 上报文件ID; 默认值：
		 */
		public long reportId;
		/**
		 * 上报文件名称; 默认值：
		 */
		public String reportName = "";
		
	}
}
