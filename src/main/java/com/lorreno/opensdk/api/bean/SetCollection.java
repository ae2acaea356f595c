/*
 * Sends a "setCollection" operation. Callers fill data, then build(cmdId) turns it into JSON and
 * hands it to buildApi under the generic name "pass", and createResponse gives the Response that
 * maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetCollection extends BaseRequest {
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

	/**
	 * Read at the moment build runs, so every field must be set before calling it.
	 */
	public SetCollection.RequestData data = new RequestData();

	public static class RequestData {

		public String token = "";
		public String name = "";
		public String channelId = "";
		public final String method = "setCollection";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("pass", Utils.toJSONByBean(data), cmdId, "F");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetCollection.Response();
	}

}
