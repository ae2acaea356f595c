/*
 * Sends "setDeviceAlarmRegion" directly as the API name passed to buildApi, with flag "T", instead
 * of going through "pass". build(cmdId) serializes the data fields with Utils.toJSONByBean, and
 * createResponse returns the Response that maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetDeviceAlarmRegion extends BaseRequest {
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

	public SetDeviceAlarmRegion.RequestData data = new RequestData();

	public static class RequestData {

		/**
		 * Sent as a plain string; this class does not check its contents.
		 */
		public String region = "";
		public String channelId = "";
		public String token = "";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("setDeviceAlarmRegion", Utils.toJSONByBean(data), cmdId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetDeviceAlarmRegion.Response();
	}

}
