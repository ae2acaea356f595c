/*
 * Lists the ringtones of a device channel. build sends relateType, deviceId, channelId and token
 * under "deviceRingtoneList" with flag "T". parseData fills a top-level index and a list of
 * ListElement entries.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取铃音
 */
public class DeviceRingtoneList extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("deviceRingtoneList", Utils.toJSONByBean(data), id, "T");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	public static class RequestData {
		/**
		 * The same relateType field is sent by DeviceRingtoneSet and DeviceRingtoneDelete.
		 */
		public String relateType = "";
		/**
		 * 设备通道号; 默认值：
		 */
		public String channelId = "";
		public String token = "";
		/**
		 * 设备序列号; 默认值：
		 */
		public String deviceId = "";
		
	}

	public static class Response extends BaseResponse {

		@Override
		public void parseData(JSONObject data) {
			this.data = Utils.toBeanByJSON(data, ResponseData.class);
		}
		public ResponseData data;
	}
	
	public static class ResponseData {
		/**
		 * The top-level index and each entry's index are Strings. DeviceRingtoneDelete expects an
		 * int, so a value taken from here needs parsing first.
		 */
		public String index = "";
		public List<ListElement> list = new ArrayList<ListElement>();
		

		public static class ListElement{
			public String state = "";
			public String type = "";
			public String index = "";
			/**
			 * 铃声应用的模块; 默认值：
			 */
			public String relateType = "";
			public String ringMode = "";
			public String name = "";
			

		}
	}
}
