/*
 * Wraps one API request: build serializes the public data bean with Utils.toJSONByBean and passes
 * it to buildApi under the id timeZoneQueryByWeek. createResponse supplies the Response, whose
 * parseData maps the reply onto four strings: timeZone, beginSunTime, endSunTime and areaIndex.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class TimeZoneQueryByWeek extends BaseRequest
{
	/***	请求数据	***/
	public RequestData data = new RequestData();
	
	@Override
	public boolean build(int reqId) 
	{
		// data is read only at this point, so its fields must be filled before build is called.
		return buildApi("timeZoneQueryByWeek", Utils.toJSONByBean(data), reqId, "T");
	}

	@Override
	public BaseResponse createResponse() 
	{
		return new Response();
	}
	
	/*** 请求数据 ***/
	public static class RequestData
	{
		public String token = "";
		public String deviceId = "";
	};
	
	/*** 请求回应数据 ***/
	public static class ResponseData
	{
		public String endSunTime = "";
		public String beginSunTime = "";
		public String timeZone = "";
		public String areaIndex = "";
	};
	
	public static class Response extends BaseResponse
	{
		/*** 应答包体数据 ***/
		public ResponseData data;
		
		@Override
		public void parseData(JSONObject jsonResp) 
		{
			data = Utils.toBeanByJSON(jsonResp, ResponseData.class);
		}
	};
}
