/*
 * Wraps one API request under the id unbindLive that sends token and liveToken, serialized from
 * data by Utils.toJSONByBean. createResponse supplies the Response, whose parseData maps the reply
 * onto a ResponseData holding only _nouse, so the outcome is read from the response's codes rather
 * than its data.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class UnbindLive extends BaseRequest
{
	/***	“请求数据	***/
	public RequestData data = new RequestData();
	
	@Override
	public boolean build(int reqId) 
	{
		return buildApi("unbindLive", Utils.toJSONByBean(data), reqId, "F");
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
		public String liveToken = "";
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
