/*
 * Fetches the cloud storage packages of one device channel. build sends deviceId, channelId and
 * token under "deviceCloudList" with flag "T". parseData maps the reply into a list of
 * StrategiesElement entries.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 设备云存储套餐详情
 */
public class DeviceCloudList extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("deviceCloudList", Utils.toJSONByBean(data), id, "T");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	public static class RequestData {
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
		 * Empty but non-null on a new ResponseData, so looping over it with no entries does
		 * nothing.
		 */
		public List<StrategiesElement> strategies = new ArrayList<StrategiesElement>();
		

		/**
		 * recordSaveDays is a String that holds a day count such as "30", while validDays,
		 * cloudStatus, useStatus and cloudType are ints. For example, cloudStatus 1 with useStatus
		 * 0 marks a valid package that is not the one currently in use.
		 */
		public static class StrategiesElement{
			/**
			 * 存储时长(30天或90天); 默认值：
			 */
			public String recordSaveDays = "";
			/**
			 * 套餐状态有效:1,无效0; 默认值：
			 */
			public int cloudStatus;
			/**
			 * 绑定套餐的设备序列号; 默认值：
			 */
			public String deviceCloudId = "";
			/**
			 * 套餐是否是当前正在使用的套餐：是1，否0; 默认值：
			 */
			public int useStatus;
			/**
			 * 套餐ID; 默认值：
			 */
			public String strategyId = "";
			/**
			 * 套餐有效天数; 默认值：
			 */
			public int validDays;
			/**
			 * 套餐开始生效的时间; 默认值：
			 */
			public String startTime = "";
			public int cloudType;
			/**
			 * 套餐终止失效的时间; 默认值：
			 */
			public String endTime = "";
			

		}
	}
}
