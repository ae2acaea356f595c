/*
 * Sends a "setUserAuthTaget" operation through the generic "pass" API with flag "F". build(cmdId)
 * serializes data with Utils.toJSONByBean, and the Response maps the reply into ResponseData,
 * whose one field is a long authId.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetUserAuthTaget extends BaseRequest {
	public static class Response extends BaseResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject data) {
			this.data = (ResponseData) Utils.toBeanByJSON(data,
					ResponseData.class);
		}
	}

	public static class ResponseData {
		/**
		 * A long, so ids wider than an int fit; it holds 0 until parsed.
		 */
		public long authId;
	}

	public SetUserAuthTaget.RequestData data = new RequestData();

	public static class RequestData {

		public final String method = "setUserAuthTaget";
		public String userPhone = "";
		public String channelId = "";
		/**
		 * A long that defaults to 0 when the caller does not set it.
		 */
		public long roleId;
		public String token = "";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("pass", Utils.toJSONByBean(data), cmdId, "F");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetUserAuthTaget.Response();
	}

}
