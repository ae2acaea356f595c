/*
 * Sends "talk" as the API name with flag "F", combining stream settings (urlType, encodeType,
 * bits, sampleRate, duration, locationEnable and appendUrl) with the device and channel ids. The
 * Response maps the reply's url into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class Talk extends BaseRequest {
	public static class Response extends BaseResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject data) {
			this.data = (ResponseData) Utils.toBeanByJSON(data,
					ResponseData.class);
		}
	}

	public static class ResponseData {
		public String url = "";
	}

	public Talk.RequestData data = new RequestData();

	public static class RequestData {
		public String deviceId = "";
		public String urlType = "";
		/**
		 * The int and boolean fields default to 0 and false, and no range is checked here.
		 */
		public int bits;
		public String token = "";
		public String encodeType = "";
		public String channelId = "";
		public String appendUrl = "";
		public boolean locationEnable;
		public int duration;
		public int sampleRate;
	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("talk", Utils.toJSONByBean(data), cmdId, "F");
	}

	@Override
	public BaseResponse createResponse() {
		return new Talk.Response();
	}

}
