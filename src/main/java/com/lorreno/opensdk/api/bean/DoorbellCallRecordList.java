/*
 * Pages through a doorbell's call records. build sends deviceId, callRecordId, count,
 * timezoneOffset and token under "doorbellCallRecordList" with flag "T". parseData maps the reply
 * into a list of CallRecordsElement entries with id, status, title and local time.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 单双向呼叫记录列表
 */
public class DoorbellCallRecordList extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("doorbellCallRecordList", Utils.toJSONByBean(data), id, "T");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	/**
	 * timezoneOffset is in minutes, so an eight-hour offset is sent as 480. count and
	 * timezoneOffset are ints that stay 0 if left unset.
	 */
	public static class RequestData {
		public String token = "";
		/**
		 * This is a long that defaults to 0. Each returned record carries a callRecordId of the
		 * same type, so its value can be copied straight back here.
		 */
		public long callRecordId;
		/**
		 * 设备序列号; 默认值：
		 */
		public String deviceId = "";
		/**
		 * 需要的记录数量; 默认值：
		 */
		public int count;
		/**
		 * 时区偏移量，以分钟为单位; 默认值：
		 */
		public int timezoneOffset;
		
	}

	public static class Response extends BaseResponse {

		@Override
		public void parseData(JSONObject data) {
			this.data = Utils.toBeanByJSON(data, ResponseData.class);
		}
		public ResponseData data;
	}
	
	public static class ResponseData {
		public List<CallRecordsElement> callRecords = new ArrayList<CallRecordsElement>();
		

		public static class CallRecordsElement{
			/**
			 * 呼叫ID; 默认值：
			 */
			public long callRecordId;
			/**
			 * 呼叫状态，beInviteAccept/invite/inviteAccept/hangup/
						 hangupDuringCall/closedInviteRecord/closedOtherFamilyMember/
						 hangUpDuringCallSync; 默认值：
			 */
			public String status = "";
			/**
			 * 呼叫标题; 默认值：
			 */
			public String title = "";
			/**
			 * 当地时间; 默认值：
			 */
			public String localTime = "";
			

		}
	}
}
