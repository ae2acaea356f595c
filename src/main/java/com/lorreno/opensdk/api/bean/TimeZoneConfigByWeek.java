/*
 * Sends "timeZoneConfigByWeek" as the API name with flag "T". Its RequestData holds the same six
 * fields as TimeZoneConfigByDay, so only the API name passed to buildApi differs. build(cmdId)
 * serializes data with Utils.toJSONByBean, and createResponse returns the Response that maps the
 * reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class TimeZoneConfigByWeek extends BaseRequest {
	public static class Response extends BaseResponse {
		public TimeZoneConfigByWeek.ResponseData data;

		@Override
		public void parseData(JSONObject data) {
			// Qualified with the outer class name, which picks the same nested type as the
			// unqualified form.
			this.data = (TimeZoneConfigByWeek.ResponseData) Utils.toBeanByJSON(data,
					TimeZoneConfigByWeek.ResponseData.class);
		}
	}

	public static class ResponseData {
		public int _nouse;
	}

	public TimeZoneConfigByWeek.RequestData data = new TimeZoneConfigByWeek.RequestData();

	public static class RequestData {
		public String beginSunTime = "";
		public String token = "";
		public String endSunTime = "";
		public String timeZone = "";
		public String areaIndex = "";
		public String deviceId = "";
	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("timeZoneConfigByWeek", Utils.toJSONByBean(data), cmdId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new TimeZoneConfigByWeek.Response();
	}

}
