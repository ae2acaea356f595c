/*
 * Sends "setDoorbellMusic" as the API name with flag "T". build(cmdId) serializes data
 * (relateType, token, deviceId and index) with Utils.toJSONByBean for buildApi, and createResponse
 * returns the Response that maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetDoorbellMusic extends BaseRequest {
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

	public SetDoorbellMusic.RequestData data = new RequestData();

	public static class RequestData {

		public String relateType = "";
		public String token = "";
		public String deviceId = "";
		/**
		 * Primitive int, so it holds 0 when the caller does not set it.
		 */
		public int index;
	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("setDoorbellMusic", Utils.toJSONByBean(data), cmdId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetDoorbellMusic.Response();
	}

}
