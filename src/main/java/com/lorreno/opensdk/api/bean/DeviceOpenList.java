/*
 * Requests the open device list. build sends the String request fields under "deviceOpenList" with
 * flag "T". parseData maps the reply into devices that carry AP and channel lists.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 设备不拉详细信息列表
 */
public class DeviceOpenList extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("deviceOpenList", Utils.toJSONByBean(data), id, "T");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	public static class RequestData {
		public String type = "";
		/**
		 * Every request field is a String, so limit and bindId are written as text such as "10".
		 * DeviceBaseList takes the same fields as an int and a long.
		 */
		public String limit = "";
		public String bindId = "";
		public String needApInfo = "";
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
		public int count;
		public List<DeviceListElement> deviceList = new ArrayList<DeviceListElement>();
		

		public static class DeviceListElement{
			public List<AplistElement> aplist = new ArrayList<AplistElement>();
			/**
			 * Comes back as a long, even though the request sends bindId as a String.
			 */
			public long bindId;
			public List<ChannelsElement> channels = new ArrayList<ChannelsElement>();
			public String deviceId = "";
			

			public static class AplistElement{
				public String apId = "";
				public String apType = "";
				public String apName = "";
				

			}
			public static class ChannelsElement{
				/**
				 * channelId is an int here but a String in the channel element of DeviceBaseList.
				 */
				public int channelId;
				public String channelName = "";
				

			}
		}
	}
}
