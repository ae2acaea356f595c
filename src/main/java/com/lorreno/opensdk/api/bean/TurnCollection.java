/*
 * Wraps one API request sent under the shared id pass, with the operation fixed by the final
 * method field in RequestData. build serializes data through Utils.toJSONByBean, and
 * createResponse supplies the Response that maps the reply onto a ResponseData holding only
 * _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class TurnCollection extends BaseRequest
{
	/***	“请求数据	***/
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
		public String token = "";
		public String name = "";
		public String channelId = "";
		/**
		 * Final, so every instance carries turnCollection and callers cannot change it.
		 */
		public final String method = "turnCollection";
		public String deviceId = "";
	};
	
	/*** 请求回应数据 ***/
	public static class ResponseData
	{
		public int _nouse;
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
