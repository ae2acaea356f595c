/*
 * Sends "timeZoneQueryByDay" as the API name with flag "T", carrying only token and deviceId. The
 * Response maps the reply into ResponseData, which holds the day fields (beginSunTime and
 * endSunTime), the week fields (beginWeekSunTime and endWeekSunTime), plus mode, timeZone and
 * areaIndex.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class TimeZoneQueryByDay extends BaseRequest {
	public static class Response extends BaseResponse {
		public TimeZoneQueryByDay.ResponseData data;

		@Override
		public void parseData(JSONObject data) {
			this.data = (TimeZoneQueryByDay.ResponseData) Utils.toBeanByJSON(data,
					TimeZoneQueryByDay.ResponseData.class);
		}
	}

	/**
	 * Every field starts as an empty string, and mode is returned beside both the day and the week
	 * sun-time pairs.
	 */
	public static class ResponseData {

		public String endWeekSunTime = "";
		public String beginSunTime = "";
		public String timeZone = "";
		public String mode = "";
		public String beginWeekSunTime = "";
		public String endSunTime = "";
		public String areaIndex = "";
	}

	public TimeZoneQueryByDay.RequestData data = new TimeZoneQueryByDay.RequestData();

	public static class RequestData {
		public String token = "";
		public String deviceId = "";
	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("timeZoneQueryByDay", Utils.toJSONByBean(data), cmdId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new TimeZoneQueryByDay.Response();
	}

}
