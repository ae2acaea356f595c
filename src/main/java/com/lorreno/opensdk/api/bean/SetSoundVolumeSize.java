/*
 * Sends a "setSoundVolumeSize" operation through the generic "pass" API with flag "F".
 * build(cmdId) serializes data with Utils.toJSONByBean for buildApi, and createResponse returns
 * the Response that maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetSoundVolumeSize extends BaseRequest {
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

	public SetSoundVolumeSize.RequestData data = new RequestData();

	public static class RequestData {

		public String type = "";
		public String token = "";
		public String channelSn = "";
		/**
		 * Typed as a string, not a number, and defaults to empty, so callers pass it already
		 * formatted.
		 */
		public String value = "";
		public String channelId = "";
		public final String method = "setSoundVolumeSize";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("pass", Utils.toJSONByBean(data), cmdId, "F");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetSoundVolumeSize.Response();
	}

}
