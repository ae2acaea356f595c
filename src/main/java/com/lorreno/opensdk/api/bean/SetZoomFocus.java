/*
 * Sends "setZoomFocus" as the API name with flag "T". Callers fill type, channelId, zoomFocus,
 * token and deviceId; build(cmdId) serializes them with Utils.toJSONByBean for buildApi, and
 * createResponse returns the Response that maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetZoomFocus extends BaseRequest {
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

	public SetZoomFocus.RequestData data = new RequestData();

	public static class RequestData {

		public String type = "";
		public String token = "";
		public String channelId = "";
		/**
		 * A string, so any numeric zoom value must be formatted by the caller.
		 */
		public String zoomFocus = "";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("setZoomFocus", Utils.toJSONByBean(data), cmdId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetZoomFocus.Response();
	}

}
