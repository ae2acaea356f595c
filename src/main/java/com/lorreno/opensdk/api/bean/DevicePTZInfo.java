/*
 * Reads PTZ values for one device channel. The payload goes to buildApi under "pass" with flag
 * "F", and its fixed method field names the operation. The Response holds three String values.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 设备控制型摄像机PTZ坐标获取
 */
public class DevicePTZInfo extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("pass", Utils.toJSONByBean(data), id, "F");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	public static class RequestData {
		public String channelId = "";
		/**
		 * ; 默认值：devicePTZInfo
		 */
		public final String method = "devicePTZInfo";
		public String deviceId = "";
		public String token = "";
		
	}

	public static class Response extends BaseResponse {

		@Override
		public void parseData(JSONObject data) {
			this.data = Utils.toBeanByJSON(data, ResponseData.class);
		}
		public ResponseData data;
	}
	
	/**
	 * All three values are Strings, so they must be parsed before any arithmetic.
	 */
	public static class ResponseData {
		/**
		 * 水平坐标
		 */
		public String h = "";
		/**
		 * 变倍
		 */
		public String z = "";
		/**
		 * 垂直坐标
		 */
		public String v = "";
		
	}
}
