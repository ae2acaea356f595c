/*
 * Wraps one API request under the id wifiCheckAddrGet that sends only a token. build serializes
 * data through Utils.toJSONByBean. The Response maps the reply onto ResponseData, whose single
 * addr string is the only value returned.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class WifiCheckAddrGet extends BaseRequest
{
	/***	“请求数据	***/
	public RequestData data = new RequestData();
	
	@Override
	public boolean build(int reqId) 
	{
		return buildApi("wifiCheckAddrGet", Utils.toJSONByBean(data), reqId, "T");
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
	};
	
	/*** 请求回应数据 ***/
	public static class ResponseData
	{
		public String addr = "";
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
