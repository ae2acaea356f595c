/*
 * Sets a ringtone on a device channel. build sends the name, url, type, relateType, deviceId,
 * channelId and token under "deviceRingtoneSet" with flag "T".
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 设置铃音
 */
public class DeviceRingtoneSet extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("deviceRingtoneSet", Utils.toJSONByBean(data), id, "T");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	public static class RequestData {
		public String type = "";
		public String token = "";
		/**
		 * relateType is the same field sent by DeviceRingtoneList and DeviceRingtoneDelete.
		 */
		public String relateType = "";
		public String url = "";
		/**
		 * 设备通道号; 默认值：
		 */
		public String channelId = "";
		public String name = "";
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
	 * Holds only the _nouse field, so no reply value is mapped into this bean.
	 */
	public static class ResponseData {
		public int _nouse;
		
	}
}
