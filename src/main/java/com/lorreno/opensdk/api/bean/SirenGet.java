/*
 * Sends "sirenGet" as the API name with flag "T", passing clientLocalTime along with the device
 * request. The Response maps the reply, which carries clientLocalTime plus the searchLight,
 * whiteLight and time strings, into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SirenGet extends BaseRequest {
	public static class Response extends BaseResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject data) {
			this.data = (ResponseData) Utils.toBeanByJSON(data,
					ResponseData.class);
		}
	}

	/**
	 * All four fields are strings that default to empty, so none is null before parsing.
	 */
	public static class ResponseData {

		public String clientLocalTime = "";
		public String searchLight = "";
		public String whiteLight = "";
		public String time = "";

	}

	public SirenGet.RequestData data = new RequestData();

	public static class RequestData {

		public String clientLocalTime = "";
		public String token = "";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("sirenGet", Utils.toJSONByBean(data), cmdId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new SirenGet.Response();
	}

}
