/*
 * Wraps one API request under the shared id pass, with method fixed to unUsedCloudList and a
 * nextDeviceCloudId and limit sent as strings. build serializes data through Utils.toJSONByBean.
 * The Response maps the reply onto a cloudInfos list of CloudInfosElement entries plus a returned
 * nextDeviceCloudId.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UnUsedCloudList extends BaseRequest
{
	/***	请求数据	***/
	public RequestData data = new RequestData();
	
	@Override
	public boolean build(int reqId) 
	{
		return buildApi("pass", Utils.toJSONByBean(data), reqId, "F");
	}

	@Override
	public BaseResponse createResponse() 
	{
		return new Response();
	}
	
	/*** 请求数据 ***/
	public static class RequestData
	{
		public String nextDeviceCloudId = "";
		public String limit = "";
		public String token = "";
		public final String method = "unUsedCloudList";
	};
	
	/*** 请求回应数据 ***/
	public static class ResponseData
	{
		public static class CloudInfosElement
		{
			public String name = "";
			public int validDays;
			/**
			 * The reply carries deviceCloudId as a long, while the request beans here take
			 * deviceCloudId as a String, so it must be converted before being sent back.
			 */
			public long deviceCloudId;
			public String strategyId = "";
			public int cloudCount;
		};
		public String nextDeviceCloudId = "";
		public List<CloudInfosElement> cloudInfos = new ArrayList<CloudInfosElement>();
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
