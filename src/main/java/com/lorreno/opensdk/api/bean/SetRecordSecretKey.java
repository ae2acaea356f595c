/*
 * Sends "setRecordSecretKey" as the API name with flag "T", taking both secretKey and oldSecretKey
 * in one request. build(cmdId) serializes data with Utils.toJSONByBean for buildApi, and
 * createResponse returns the Response that maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class SetRecordSecretKey extends BaseRequest {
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

	public SetRecordSecretKey.RequestData data = new RequestData();

	public static class RequestData {

		/**
		 * Both key fields start empty, and build reads whatever they hold at that moment.
		 */
		public String secretKey = "";
		public String oldSecretKey = "";
		public String token = "";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("setRecordSecretKey", Utils.toJSONByBean(data), cmdId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new SetRecordSecretKey.Response();
	}

}
