package com.lorreno.opensdk.api.client;

import com.lorreno.opensdk.api.utils.BaseLogger;
import com.lorreno.opensdk.api.utils.Base64;
import com.lorreno.opensdk.api.utils.Utils;

import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One OpenAPI call. A bean fills its data and its build() hands the data's JSON to buildApi,
 * which makes the URI, the signed body and the extra headers that Client sends.
 */
public abstract class BaseRequest
{
	/**
	 * There is no setter, so every request is a POST with a JSON body.
	 */
	private String method = "POST";
	private String uri = "";
	private String body = "";
	private String contentType = "application/json;charset=UTF-8";
	private String apiId = "";
	private String headvalue = "";
	/**
	 * Stays 1 unless the proxy path sets the ProxyServerParameter's value.
	 */
	private int keepAlive = 1;

	public abstract boolean build(int id);

	public abstract BaseResponse createResponse();

	/**
	 * Builds {"system":{...},"params":params,"id":"id"} for the method apiName, sent to the
	 * environment's URI prefix plus apiName. system.sign is the hex MD5 of
	 * "time:TIME,nonce:NONCE,appSecret:SECRET". flag ("T" or "F") is what each bean passes; nothing
	 * in the SDK reads it back, so it is not sent.
	 */
	protected boolean buildApi(String apiName, String params, int id, String flag)
	{
		try
		{
			// In seconds; the same value goes into both "time" and the signed text, so the two
			// always agree.
			long time = System.currentTimeMillis() / 1000;
			// A new nonce on every build, so building again changes both sign and body.
			String nonce = Utils.randomString(32);
			JSONObject system = new JSONObject();
			system.put("ver", ClientEnvironment.getApiVersion());
			system.put("appId", ClientEnvironment.getAppId());
			system.put("time", time);
			system.put("nonce", nonce);
			// Example: time 1000 and nonce "n" sign the MD5 of "time:1000,nonce:n,appSecret:"
			// followed by the secret.
			system.put("sign", Utils.md5hex("time:" + time + ",nonce:" + nonce + ",appSecret:" + ClientEnvironment.getAppSecret()));
			system.put("sdkVersion", ClientEnvironment.getSdkVersion());
			system.put("sysVersion", ClientEnvironment.getSysVersion());
			system.put("openUserId", ClientEnvironment.getOpenUserId());
			system.put("appSource", ClientEnvironment.getAppSource());
			system.put("clientType", ClientEnvironment.getClientType());
			system.put("clientMac", ClientEnvironment.getClientMac());
			system.put("clientVersion", ClientEnvironment.getClientVersion());
			system.put("clientSafeCode", ClientEnvironment.getClientSafeCode());
			JSONObject json = new JSONObject();
			json.put("system", system);
			// params must be JSON object text; anything else throws JSONException before any field
			// is stored, so a failed build keeps the previous uri and body.
			json.put("params", new JSONObject(params));
			apiId = String.valueOf(id);
			json.put("id", apiId);
			// body is final from here on; Content-MD5 below is computed from it, so changing body
			// later would make that header wrong.
			body = json.toString();
			uri = ClientEnvironment.getPrefixUri() + apiName;
			// The proxy path sends this text as it is, since it sets none of the headers itself.
			StringBuilder sb = new StringBuilder();
			// WSSE nonce and Created are made fresh here, and setHeadvalue makes new ones, so the
			// two paths never share values.
			for (Map.Entry<String, String> h : headers(ClientEnvironment.getDcloudUser(), ClientEnvironment.getDclouPwd(),
					ClientEnvironment.getClientUaInfo(), Utils.base64Md5(body)).entrySet())
			{
				// Each header becomes "Name: value\r\n", e.g. "Content-MD5: abc==\r\n".
				sb.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
			}
			headvalue = sb.toString();
			return true;
		}
		catch (JSONException e)
		{
			// Only JSONException is caught; any other exception reaches the caller.
			BaseLogger.e("buildApi " + apiName + " failed: " + e.getMessage());
			return false;
		}
	}

	/**
	 * Content-MD5, User-Agent (when set) and, for a dcloud user, a WSSE UsernameToken whose
	 * PasswordDigest is the Base64 SHA-1 of nonce + created + password.
	 */
	private static Map<String, String> headers(String dcloudUser, String dcloudPwd, String clientUaInfo, String md5)
	{
		// LinkedHashMap keeps insertion order, so Content-MD5 always comes first.
		Map<String, String> headers = new LinkedHashMap<String, String>();
		headers.put("Content-MD5", md5);
		// A null or empty value sends no User-Agent.
		if (clientUaInfo != null && clientUaInfo.length() > 0)
		{
			headers.put("User-Agent", clientUaInfo);
		}
		// With no user there is no X-WSSE; a null password is concatenated as "null".
		if (dcloudUser != null && dcloudUser.length() > 0)
		{
			// Locale.US keeps the digits ASCII; the 'Z' is a literal letter, which is why the zone
			// is set to UTC next.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
			format.setTimeZone(TimeZone.getTimeZone("UTC"));
			String created = format.format(new Date());
			// A new nonce on every call.
			String nonce = Utils.randomString(16);
			try
			{
				// The order nonce, created, password is what the digest is checked against;
				// changing it breaks the match.
				byte[] digest = MessageDigest.getInstance("SHA-1").digest((nonce + created + dcloudPwd).getBytes("UTF-8"));
				headers.put("X-WSSE", "UsernameToken Username=\"" + dcloudUser + "\", PasswordDigest=\"" + Base64.encode(digest)
						+ "\", Nonce=\"" + nonce + "\", Created=\"" + created + "\"");
			}
			catch (Exception e)
			{
				// On failure the header is left out and the request is sent without X-WSSE.
				BaseLogger.e("WSSE digest failed: " + e.getMessage());
			}
		}
		return headers;
	}

	/**
	 * setRequestProperty replaces any header of the same name, and HttpURLConnection throws once
	 * connected, so call this before connecting.
	 */
	public void setHeadvalue(HttpURLConnection conn, String dcloudUser, String dcloudPwd, String clientUaInfo, String md5)
	{
		for (Map.Entry<String, String> h : headers(dcloudUser, dcloudPwd, clientUaInfo, md5).entrySet())
		{
			conn.setRequestProperty(h.getKey(), h.getValue());
		}
	}

	/**
	 * Empty until buildApi succeeds.
	 */
	public String getHeadvalue()
	{
		return headvalue;
	}

	public String getMethod()
	{
		return method;
	}

	public String getUri()
	{
		return uri;
	}

	public String getBody()
	{
		return body;
	}

	public String getContentType()
	{
		return contentType;
	}

	public String getApiId()
	{
		return apiId;
	}

	public int getKeepAlive()
	{
		return keepAlive;
	}

	public void setKeepAlive(int keepAlive)
	{
		this.keepAlive = keepAlive;
	}
}
