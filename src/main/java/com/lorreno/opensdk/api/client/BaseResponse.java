package com.lorreno.opensdk.api.client;

import com.lorreno.opensdk.api.utils.BaseLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer to one BaseRequest: the HTTP status, message and body that Client sets, and from the
 * body {"result":{"code":..,"msg":..,"data":{..}},"id":".."} the platform's answer code and message;
 * the bean's parseData reads the data object.
 */
public abstract class BaseResponse
{
	/**
	 * Set by Client from the HTTP reply; the JSON answer code is kept separately in apiRetCode.
	 */
	private int code;
	private String desc = "";
	private String body = "";
	private String apiRetCode = "";
	private String apiRetMsg = "";

	/**
	 * Called only when the result holds a "data" object, and gets that object rather than the
	 * whole body.
	 */
	public abstract void parseData(JSONObject data);

	/**
	 * False when the body is no answer JSON or answers another request id (Client then sends the
	 * request once more).
	 */
	public boolean parse(String apiId)
	{
		try
		{
			JSONObject json = new JSONObject(body);
			// A null apiId skips the check. A missing "id" reads as "", so it fails against any
			// non-null apiId.
			if (apiId != null && !apiId.equals(json.optString("id")))
			{
				BaseLogger.e("answer id " + json.optString("id") + " is not request id " + apiId);
				return false;
			}
			// A missing or non-object "result" throws, and the catch below turns that into false.
			JSONObject result = json.getJSONObject("result");
			// A missing code or msg becomes "", so such an answer still counts as parsed.
			apiRetCode = result.optString("code");
			apiRetMsg = result.optString("msg");
			JSONObject data = result.optJSONObject("data");
			if (data != null)
			{
				parseData(data);
			}
			return true;
		}
		catch (JSONException e)
		{
			BaseLogger.e("answer parse failed: " + e.getMessage());
			return false;
		}
	}

	public int getCode()
	{
		return code;
	}

	public void setCode(int code)
	{
		this.code = code;
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public String getBody()
	{
		return body;
	}

	public void setBody(String body)
	{
		this.body = body;
	}

	public String getApiRetCode()
	{
		return apiRetCode;
	}

	public String getApiRetMsg()
	{
		return apiRetMsg;
	}
}
