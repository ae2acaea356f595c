/*
 * Queries link counts for the token's devices. build sends only the token under
 * "deviceChannelLinkNumQuery" with flag "T". parseData then fills a list of LinkagesElement
 * entries, each naming a deviceId and channelId.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 设备通道关联门锁数信息
 */
public class DeviceChannelLinkNumQuery extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("deviceChannelLinkNumQuery", Utils.toJSONByBean(data), id, "T");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	public static class RequestData {
		public String token = "";
		
	}

	public static class Response extends BaseResponse {

		@Override
		public void parseData(JSONObject data) {
			this.data = Utils.toBeanByJSON(data, ResponseData.class);
		}
		public ResponseData data;
	}
	
	public static class ResponseData {
		public List<LinkagesElement> linkages = new ArrayList<LinkagesElement>();
		

		public static class LinkagesElement{
			public String channelId = "";
			/**
			 * num and maxNum are ints, so a num of 2 compares directly with a maxNum of 4, while
			 * the identifiers beside them stay Strings.
			 */
			public int num;
			public String deviceId = "";
			public int maxNum;
			

		}
	}
}
