/*
 * Sends "sirenStart" as the API name with flag "T". The request lists channel ids as plain
 * strings, and the reply maps into ResponseData with a top-level time plus one ChannelsElement per
 * channel, each carrying its own time and channelId. build(cmdId) serializes data with
 * Utils.toJSONByBean, and createResponse returns the Response that parses the reply.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SirenStart extends BaseRequest {
	public static class Response extends BaseResponse {
		public ResponseData data;

		@Override
		public void parseData(JSONObject data) {
			this.data = (ResponseData) Utils.toBeanByJSON(data,
					ResponseData.class);
		}
	}

	public static class ResponseData {
		public static class ChannelsElement {

			public int time;
			public String channelId = "";

		}

		public String clientLocalTime = "";
		public List<SirenStart.ResponseData.ChannelsElement> channels = new ArrayList<SirenStart.ResponseData.ChannelsElement>();
		public int time;
	}

	public SirenStart.RequestData data = new RequestData();

	public static class RequestData {

		public String clientLocalTime = "";
		/**
		 * Empty list by default, so callers add ids without allocating it first.
		 */
		public List<String> channels = new ArrayList<String>();
		public String token = "";
		public String deviceId = "";

	}

	@Override
	public boolean build(int cmdId) {
		return super.buildApi("sirenStart", Utils.toJSONByBean(data), cmdId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new SirenStart.Response();
	}

}
