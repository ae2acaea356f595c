/*
 * Sends a "setHeatMapEnable" operation through the generic "pass" API with flag "F". Callers fill
 * data, build(cmdId) serializes it with Utils.toJSONByBean for buildApi, and createResponse
 * returns the Response that maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetHeatMapEnable extends BaseRequest {
	public static class Response extends BaseResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject data) {
			this.data = (ResponseData) Utils.toBeanByJSON(data,
					ResponseData.class);
		}
	}

	public static class ResponseData {
		public int _nouse;
	}

	public SetHeatMapEnable.RequestData data = new RequestData();

	public static class RequestData {

		public String token = "";
		public String enable = "";
		public String channelId = "";
		/**
		 * Final, so every instance names the same operation; buildApi itself only gets "pass".
		 */
		public final String method = "setHeatMapEnable";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("pass", Utils.toJSONByBean(data), cmdId, "F");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetHeatMapEnable.Response();
	}

}
