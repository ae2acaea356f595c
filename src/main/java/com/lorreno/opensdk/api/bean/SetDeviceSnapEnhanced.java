/*
 * Sends a "setDeviceSnapEnhanced" operation through the generic "pass" API with flag "F". Unlike
 * most requests here, its reply carries data: a url string that Response.parseData maps into
 * ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetDeviceSnapEnhanced extends BaseRequest {
	public static class Response extends BaseResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject data) {
			this.data = (ResponseData) Utils.toBeanByJSON(data,
					ResponseData.class);
		}
	}

	public static class ResponseData {

		/**
		 * Holds the url read from the reply by Utils.toBeanByJSON.
		 */
		public String url = "";

	}

	public SetDeviceSnapEnhanced.RequestData data = new RequestData();

	public static class RequestData {

		public final String method = "setDeviceSnapEnhanced";
		public String channelId = "";
		public String token = "";
		public String deviceId = "";

	}

	/**
	 * Builds from the current data, so channelId and deviceId must already be set.
	 */
	@Override
	public boolean build(int cmdId) {
		return super
				.buildApi("pass", Utils.toJSONByBean(data), cmdId, "F");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetDeviceSnapEnhanced.Response();
	}

}
