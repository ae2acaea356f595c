/*
 * Sends "sirenStop" as the API name with flag "T". Callers add channel ids to data.channels,
 * build(cmdId) serializes data with Utils.toJSONByBean for buildApi, and createResponse returns
 * the Response that maps the reply into ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SirenStop extends BaseRequest {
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

	public SirenStop.RequestData data = new RequestData();

	public static class RequestData {
		/**
		 * Starts as an empty list, and build serializes whatever it holds at that moment.
		 */
		public List<String> channels = new ArrayList<String>();
		public String token = "";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("sirenStop", Utils.toJSONByBean(data), cmdId, "T");
	}
	@Override
	public BaseResponse createResponse() {
		return new SirenStop.Response();
	}

}
