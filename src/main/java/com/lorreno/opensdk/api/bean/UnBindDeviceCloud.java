/*
 * Wraps one API request under the shared id pass, with the final method field fixing the operation
 * to unBindDeviceCloud for the given deviceCloudId and token. build serializes data with
 * Utils.toJSONByBean. The Response maps the reply onto a ResponseData holding only _nouse, so
 * success shows only in the response's codes.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class UnBindDeviceCloud extends BaseRequest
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
		public String deviceCloudId = "";
		public final String method = "unBindDeviceCloud";
		public String token = "";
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
