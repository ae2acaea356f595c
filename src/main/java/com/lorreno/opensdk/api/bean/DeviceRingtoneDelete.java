/*
 * Deletes one ringtone of a device channel. build sends index, relateType, deviceId, channelId and
 * token under "deviceRingtoneDelete" with flag "T".
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 删除铃音
 */
public class DeviceRingtoneDelete extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("deviceRingtoneDelete", Utils.toJSONByBean(data), id, "T");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	/**
	 * index is an int here, but DeviceRingtoneList returns index values as Strings. A listed value
	 * such as "3" must be parsed to 3 before it is placed here.
	 */
	public static class RequestData {
		/**
		 * 铃声的索引; 默认值：
		 */
		public int index;
		public String token = "";
		/**
		 * 铃声应用的模块; 默认值：
		 */
		public String relateType = "";
		/**
		 * 设备通道号; 默认值：
		 */
		public String channelId = "";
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
