/*
 * Sends "setDoorbellMusicVolume" as the API name with flag "T". build(cmdId) serializes token,
 * deviceId and percent with Utils.toJSONByBean for buildApi, and createResponse returns the
 * Response that maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetDoorbellMusicVolume extends BaseRequest {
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

	public SetDoorbellMusicVolume.RequestData data = new RequestData();

	public static class RequestData {

		public String token = "";
		public String deviceId = "";
		/**
		 * Holds 0 unless set, and nothing in this class limits its range.
		 */
		public int percent;

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("setDoorbellMusicVolume", Utils.toJSONByBean(data), cmdId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetDoorbellMusicVolume.Response();
	}

}
