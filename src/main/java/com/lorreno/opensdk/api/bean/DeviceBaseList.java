/*
 * Wraps the device list query as a request and response pair. The caller fills data, and build
 * passes it to buildApi as a JSON bean under the name "pass" with flag "F". createResponse returns
 * the Response, whose parseData maps the reply JSON into ResponseData. Unlike most requests here,
 * the operation name travels inside the payload as the fixed method field.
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
public class DeviceBaseList extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("pass", Utils.toJSONByBean(data), id, "F");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	public static class RequestData {
		public  String type = "";
		/**
		 * ; 默认值：deviceBaseList
		 */
		public final String method = "deviceBaseList";
		/**
		 * limit and bindId are primitives, so they hold 0 when left unset. DeviceOpenList declares
		 * the same two fields as Strings.
		 */
		public  int limit;
		public  long bindId;
		public String needApInfo = "";
		public String token = "";
		
	}

	public static class Response extends BaseResponse {

		@Override
		public void parseData(JSONObject data) {
			this.data = Utils.toBeanByJSON(data, ResponseData.class);
		}
		/**
		 * Stays null until parseData runs, which assigns a bean built from the reply JSON.
		 */
		public ResponseData data;
	}
	
	public static class ResponseData {
		/**
		 * count is a String here, while DeviceOpenList declares its count as an int.
		 */
		public String count = "";
		public List<DeviceListElement> deviceList = new ArrayList<DeviceListElement>();
		

		public static class DeviceListElement{
			public List<AplistElement> aplist = new ArrayList<AplistElement>();
			public long bindId;
			public List<ChannelsElement> channels = new ArrayList<ChannelsElement>();
			public String deviceId = "";
			

			public static class AplistElement{
				public String apId = "";
				public String apType = "";
				public String apName = "";
				

			}
			public static class ChannelsElement{
				public String channelId = "";
				public String channelName = "";
				

			}
		}
	}
}
