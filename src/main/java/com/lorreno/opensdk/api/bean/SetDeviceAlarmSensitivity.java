/*
 * Sends "setDeviceAlarmSensitivity" as the API name with flag "T". Callers fill data, build(cmdId)
 * serializes it with Utils.toJSONByBean for buildApi, and createResponse returns the Response that
 * maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetDeviceAlarmSensitivity extends BaseRequest {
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

	public SetDeviceAlarmSensitivity.RequestData data = new RequestData();

	public static class RequestData {

		/**
		 * Primitive ints with no initializer, so threshold and sensitive hold 0 unless set, and
		 * nothing here checks their range.
		 */
		public int threshold;
		public int sensitive;
		public String token = "";
		public String channelId = "";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("setDeviceAlarmSensitivity", Utils.toJSONByBean(data), cmdId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetDeviceAlarmSensitivity.Response();
	}

}
