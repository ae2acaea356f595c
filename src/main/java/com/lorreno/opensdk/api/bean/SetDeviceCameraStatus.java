/*
 * Sends a "setDeviceCameraStatus" operation through the generic "pass" API with flag "F".
 * build(cmdId) serializes data with Utils.toJSONByBean, and createResponse returns the Response
 * that maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetDeviceCameraStatus extends BaseRequest {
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

	public SetDeviceCameraStatus.RequestData data = new RequestData();

	public static class RequestData {

		/**
		 * Defaults to false when not set, unlike the string fields, which default to empty.
		 */
		public boolean enable;
		public String enableType = "";
		public String token = "";
		public String channelId = "";
		/**
		 * Fixed operation name; buildApi itself only receives "pass".
		 */
		public final String method = "setDeviceCameraStatus";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("pass", Utils.toJSONByBean(data), cmdId, "F");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetDeviceCameraStatus.Response();
	}

}
