/*
 * Sends a "setPreparation" operation through the generic "pass" API with flag "F". build(cmdId)
 * serializes the data fields with Utils.toJSONByBean, and createResponse returns the Response that
 * maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetPreparation extends BaseRequest {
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

	public SetPreparation.RequestData data = new RequestData();

	public static class RequestData {

		public String token = "";
		/**
		 * Defaults to an empty string, and the class does not check its contents before build.
		 */
		public String selecting = "";
		public String channelId = "";
		public final String method = "setPreparation";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("pass", Utils.toJSONByBean(data), cmdId, "F");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetPreparation.Response();
	}

}
