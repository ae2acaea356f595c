/*
 * Reads the storage byte counts of one device. build sends deviceId and token under
 * "deviceStorage" with flag "T", and parseData maps the two byte totals.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 设备存储信息
 */
public class DeviceStorage extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("deviceStorage", Utils.toJSONByBean(data), id, "T");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	public static class RequestData {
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
	 * Both counts are longs because byte totals easily pass the int limit. For example,
	 * 32,000,000,000 total minus 12,000,000,000 used leaves 20,000,000,000 bytes, far above
	 * 2,147,483,647.
	 */
	public static class ResponseData {
		/**
		 * linux统计的总字节量; 默认值：
		 */
		public long totalBytes;
		/**
		 * linux统计的已使用字节量; 默认值：
		 */
		public long usedBytes;
		
	}
}
