/*
 * Wraps one API request under the id verifyPassword that carries username, password, token and
 * deviceId, serialized from data by Utils.toJSONByBean. createResponse supplies the Response,
 * whose ResponseData holds only _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class VerifyPassword extends BaseRequest {

	/***	“请求数据	***/
    public RequestData data = new RequestData();
	/*** 请求数据 ***/
	public static class RequestData
	{
		public String username = "";
		public String password = "";
		/**
		 * When the serialized body contains a "token" key, Client copies its value into the
		 * Authorization header.
		 */
		public String token = "";
		public String deviceId = "";
	};
	
	/*** 请求回应数据 ***/
	public static class ResponseData
	{
		public int _nouse;
	};

	@Override
	public boolean build(int reqId) {
		return buildApi("verifyPassword", Utils.toJSONByBean(data), reqId, "T");
	}

	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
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
