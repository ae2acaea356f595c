/*
 * Sends "timeZoneConfigByDay" as the API name with flag "T". build(cmdId) serializes the time
 * zone, area index and begin and end sun times from data with Utils.toJSONByBean for buildApi, and
 * createResponse returns the Response that maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class TimeZoneConfigByDay extends BaseRequest {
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

	public TimeZoneConfigByDay.RequestData data = new RequestData();

	public static class RequestData {
		/**
		 * All fields are strings that default to empty, and their formats are not checked here.
		 */
		public String beginSunTime = "";
		public String token = "";
		public String endSunTime = "";
		public String timeZone = "";
		public String areaIndex = "";
		public String deviceId = "";
	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("timeZoneConfigByDay", Utils.toJSONByBean(data), cmdId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new TimeZoneConfigByDay.Response();
	}

}
