/*
 * Sends BaseRequest objects over HTTP and returns the matching BaseResponse. Each public request
 * method calls a one-shot sender, which has the request build itself, opens an HTTP or HTTPS
 * connection (or an HttpProxyRequest in the Ex path), sets headers and body, and fills a response
 * from createResponse with status, message and body. On status 200 the public method parses the
 * body, and if parsing fails it sends once more. All paths share the host set through the setters
 * and the static counter passed to build as the request id.
 */
package com.lorreno.opensdk.api.client;

import android.text.TextUtils;

import com.lorreno.opensdk.api.utils.BaseLogger;
import com.lorreno.opensdk.api.utils.Utils;
import com.lorreno.opensdk.api.utils.ssl.TrustAllX509TrustManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class Client
{
	/**
	 * Passed to every build call as the request id. Only addCount changes it, under the class
	 * lock, so ids stay the same until something calls addCount.
	 */
	private static int nHttpCount = 0;
	private String host;
	private int port;
	private String protocol;

	static
	{
		// This sets the process-wide default, so every HttpURLConnection created afterwards
		// follows redirects.
		HttpURLConnection.setFollowRedirects(true);
	}

	public static synchronized void addCount()
	{
		nHttpCount++;
	}

	/**
	 * Pulls the value of the first "token" key out of the body by string search, without parsing.
	 * Example: for {"token":"abc"} the key sits at 1, and skipping its 7 characters lands on the
	 * colon at 8. The next quote is at 9, so the value runs from 10 up to the quote at 13, giving
	 * abc. Returns null if the body is null or a quote is missing.
	 */
	private String parseTokenFormReqBody(String object)
	{
		if (object == null)
		{
			return null;
		}
		int pos = object.indexOf("\"token\"");
		if (pos < 0 || pos >= object.length())
		{
			return null;
		}
		pos += 7;
		pos = object.indexOf("\"", pos);
		if (pos < 0 || pos >= object.length())
		{
			return null;
		}
		pos += 1;
		int pos2 = object.indexOf("\"", pos);
		if (pos2 < 0 || pos2 >= object.length())
		{
			return null;
		}
		else
		{
			return object.substring(pos, pos2);
		}
	}

	/**
	 * Sends once over HttpURLConnection and returns null only when build fails. The scheme depends
	 * on the host string alone: a host ending in :443 gets https with the shared TLS socket
	 * factory, and any other host gets http. Port and protocol are not used here.
	 */
	private BaseResponse requestOnce(BaseRequest req, int nTimeoutMs) throws Exception
	{
		if (!req.build(nHttpCount))
		{
			BaseLogger.e("Client request building fail.");
			return null;
		}
		else
		{
			BaseResponse response = null;
			HttpURLConnection conn = null;
			BaseLogger.i("Client HTTPRequest : " + req.getClass().getSimpleName());
			BaseLogger.d("Client requestOnce method:" + req.getMethod() + ",uri:" + req.getUri());
			try
			{
				String url = null;
				if (host.endsWith(":443"))
				{
					url = "https://" + host + req.getUri();
					conn = (HttpsURLConnection) new URL(url).openConnection();
					((HttpsURLConnection) conn).setSSLSocketFactory(SingletonHolder.context.getSocketFactory());
				}
				else
				{
					url = "http://" + host + req.getUri();
					conn = (HttpURLConnection) new URL(url).openConnection();
				}

				// 调试日志
				BaseLogger.d("Client requestOnce url:" + url);
				conn.setDoInput(true);
				conn.setUseCaches(false);
				conn.setRequestProperty("Content-type", req.getContentType());
				conn.setRequestProperty("Connection", "close");
				if (!TextUtils.isEmpty(ClientEnvironment.getCosAuth()))
				{
					conn.setRequestProperty("CosAuth", ClientEnvironment.getCosAuth());
				}
				String token = this.parseTokenFormReqBody(req.getBody());
				if (token != null)
				{
					conn.setRequestProperty("Authorization", token);
				}
				if (nTimeoutMs > 0)
				{
					conn.setConnectTimeout(nTimeoutMs);
					conn.setReadTimeout(nTimeoutMs);
				}
				
				// Every header, including those added by setHeadvalue, must be set before
				// getOutputStream or getInputStream connects, because HttpURLConnection rejects
				// header changes after connecting.
				String inputMd5Str = Utils.base64Md5(req.getBody());
				conn.setRequestProperty("Content-MD5", inputMd5Str);
				req.setHeadvalue(conn, ClientEnvironment.getDcloudUser(), ClientEnvironment.getDclouPwd(),
						ClientEnvironment.getClientUaInfo(), inputMd5Str);
				if (req.getMethod().equals("POST"))
				{
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					OutputStream os = conn.getOutputStream();
					os.write(req.getBody().getBytes("UTF-8"));
					os.flush();
					os.close();
				}
				else
				{
					conn.setRequestMethod("GET");
				}
				
				// For status 400 and above, HttpURLConnection throws here, so those replies reach
				// the caller as the exception rethrown below.
				InputStream input = conn.getInputStream();
				StringBuilder respBody = new StringBuilder();
				// Only a 200 body is read. readLine drops line breaks, so a multi-line reply is
				// joined into one line, and other statuses get an empty body.
				if (conn.getResponseCode() == 200)
				{
					BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
					String line;
					while ((line = reader.readLine()) != null)
					{
						respBody.append(line);
					}
					reader.close();
				}
				input.close();

				
				/* 调试日志 */
				BaseLogger.d("Client requestOnce response code:" + conn.getResponseCode() + ",msg:"
						+ conn.getResponseMessage() + ",body:" + respBody.toString());
				response = req.createResponse();
				response.setCode(conn.getResponseCode());
				response.setDesc(conn.getResponseMessage());
				response.setBody(respBody.toString());
				return response;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw e;
			}
			finally
			{
				if (conn != null)
				{
					conn.disconnect();
				}
			}
		}
	}

	/**
	 * Sends through HttpProxyRequest instead. The URL is built from getProtocol, the port comes
	 * from getPort, and headers come from req.getHeadvalue. Returns null when build,
	 * createConnection or the proxy request fails.
	 */
	private BaseResponse requestOnceEx(BaseRequest req, int nTimeoutMs) throws Exception
	{
		if (!req.build(nHttpCount))
		{
			BaseLogger.e("request building fail.");
			return null;
		}
		else
		{
			BaseLogger.i("HTTPRequest : " + req.getClass().getSimpleName());
			
			HttpProxyRequest request = new HttpProxyRequest(host, getPort());
			String strmethod = "";
			if (!req.getMethod().equals("POST"))
			{
				strmethod = "GET";
			}
			else
			{
				strmethod = "POST";
			}
			
			String url;
			url = (new StringBuilder()).append(getProtocol()).append("://").append(host).append(req.getUri()).toString();
			
			if (!request.createConnection())
			{
				return null;
			}
			else
			{
				// Applied before each request through a static setter, so the current
				// ClientEnvironment prefix is always used.
				String uriPrefix = ClientEnvironment.getPrefixUri();
				HttpProxyRequest.setUrlPrefix(uriPrefix);

				HttpProxyResponse resp = request.request(url, strmethod, req.getContentType(), req.getHeadvalue(),
						req.getBody(), false, nTimeoutMs, req.getKeepAlive());
				if (resp == null)
				{
					return null;
				}
				else
				{
					BaseResponse response = req.createResponse();
					response.setCode(resp.getRespCode());
					response.setDesc(resp.getRespMsg());
					response.setBody(resp.getBody());
					return response;
				}
			}
		}
	}

	/**
	 * Same steps as requestOnce, with timing added. resTimes[0] receives the milliseconds from
	 * just before the body is written (POST) or connect is called (GET) until getInputStream
	 * returns, so resTimes needs at least one slot.
	 */
	private BaseResponse requestOnce_cost(BaseRequest req, long[] starTimes, long resTimes[], int nTimeoutMs) throws Exception
	{
		if (!req.build(nHttpCount))
		{
			BaseLogger.e("request building fail.");
			return null;
		}
		else
		{
			BaseResponse response = null;
			HttpURLConnection conn = null;
			BaseLogger.i("HTTPRequest : " + req.getClass().getSimpleName());
			try
			{
				if (host.endsWith(":443"))
				{
					String url = "https://" + host + req.getUri();
					conn = (HttpsURLConnection) new URL(url).openConnection();
					((HttpsURLConnection) conn).setSSLSocketFactory(SingletonHolder.context.getSocketFactory());
				}
				else
				{
					String url = "http://" + host + req.getUri();
					conn = (HttpURLConnection) new URL(url).openConnection();
				}

				conn.setDoInput(true);
				conn.setUseCaches(false);
				conn.setRequestProperty("Content-type", req.getContentType());
				conn.setRequestProperty("Connection", "close");
				if (!TextUtils.isEmpty(ClientEnvironment.getCosAuth()))
				{
					conn.setRequestProperty("CosAuth", ClientEnvironment.getCosAuth());
				}

				String token = this.parseTokenFormReqBody(req.getBody());
				if (token != null)
				{
					conn.setRequestProperty("Authorization", token);
				}

				if (nTimeoutMs > 0)
				{
					conn.setConnectTimeout(nTimeoutMs);
					conn.setReadTimeout(nTimeoutMs);
				}
				
				String inputMd5Str = Utils.base64Md5(req.getBody());
				conn.setRequestProperty("Content-MD5", inputMd5Str);
				req.setHeadvalue(conn, ClientEnvironment.getDcloudUser(), ClientEnvironment.getDclouPwd(),
						ClientEnvironment.getClientUaInfo(), inputMd5Str);
				long startTime;
				if (req.getMethod().equals("POST"))
				{
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					startTime = System.currentTimeMillis();
					OutputStream os = conn.getOutputStream();
					os.write(req.getBody().getBytes("UTF-8"));
					os.flush();
					os.close();
				}
				else
				{
					conn.setRequestMethod("GET");
					startTime = System.currentTimeMillis();
					conn.connect();
				}
				

				InputStream input = conn.getInputStream();
				resTimes[0] = System.currentTimeMillis() - startTime;
				StringBuilder respBody = new StringBuilder();
				if (conn.getResponseCode() == 200)
				{
					BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
					String line;
					while ((line = reader.readLine()) != null)
					{
						respBody.append(line);
					}
					reader.close();
				}
				input.close();

				response = req.createResponse();
				response.setCode(conn.getResponseCode());
				response.setDesc(conn.getResponseMessage());
				response.setBody(respBody.toString());
				return response;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw e;
			}
			finally
			{
				if (conn != null)
				{
					conn.disconnect();
				}
			}
		}
	}

	public String getHost()
	{
		return host;
	}

	public int getPort()
	{
		return port;
	}
	public String getProtocol()
	{
		return protocol;
	}

	/**
	 * Finds the request class from a RequestData bean by its name. Example:
	 * com.lorreno.opensdk.api.bean.WifiCheckAddrGet$RequestData loses its last 12 characters,
	 * $RequestData, leaving WifiCheckAddrGet. That class is created through its no-argument
	 * constructor and given the bean as its data field. Returns the response's data only for HTTP
	 * 200 with API return code 1000 or 0, otherwise null.
	 */
	public <T> T request(Object reqData, int nTimeoutMs) throws Exception
	{
		String reqDataClzName = reqData.getClass().getName();
		if (!reqDataClzName.endsWith("$RequestData"))
		{
			return null;
		}
		else
		{
			reqDataClzName = reqDataClzName.substring(0, reqDataClzName.length() - 12);
			BaseRequest inst = (BaseRequest) Class.forName(reqDataClzName).newInstance();
			inst.getClass().getField("data").set(inst, reqData);
			BaseResponse req = this.request(inst, nTimeoutMs);
			return (req != null && req.getCode() == 200
					&& (req.getApiRetCode().equals("1000") || req.getApiRetCode().equals("0"))) ? (T) req.getClass()
					.getField("data").get(req) : null;
		}
	}

	/**
	 * Trace of the loop: nTry starts at 1, and a failed parse drops it to 0 and sends again. The
	 * next check parses that reply and exits on nTry 0 whether it succeeds or not, so there is at
	 * most one resend. The result may be null or unparsed.
	 */
	public <T extends BaseResponse> T request(BaseRequest req, int nTimeoutMs) throws Exception
	{
		BaseResponse spr = this.requestOnce(req, nTimeoutMs);
		if (spr != null)
		{
			BaseLogger.i("HTTPResponse: " + spr.getCode() + " " + spr.getDesc());
			if (spr.getCode() == 200)
			{
				for (int nTry = 1; !spr.parse(req.getApiId()) && nTry != 0; spr = this.requestOnce(req,
						nTimeoutMs))
				{
					nTry--;
				}
			}
		}
		return (T) spr;
	}

	/**
	 * Same parse-and-resend as request, but the first send goes through requestOnceEx and the
	 * resend through requestOnce.
	 */
	public <T extends BaseResponse> T requestEx(BaseRequest req, int nTimeoutMs) throws Exception
	{
		BaseResponse spr = this.requestOnceEx(req, nTimeoutMs);
		if (spr != null)
		{
			BaseLogger.i("HTTPResponse: " + spr.getCode() + " " + spr.getDesc());
			if (spr.getCode() == 200)
			{
				for (int nTry = 1; !spr.parse(req.getApiId()) && nTry != 0; spr = this.requestOnce(req,
						nTimeoutMs))
				{
					nTry--;
				}
			}
		}
		return (T) spr;
	}

	/**
	 * The resend in this loop uses requestOnce, so resTimes keeps the first attempt's time.
	 */
	public <T extends BaseResponse> T request_cost(BaseRequest req, long[] starTimes, long resTimes[], int nTimeoutMs)
			throws Exception
	{
		BaseResponse spr = this.requestOnce_cost(req, starTimes, resTimes, nTimeoutMs);

		if (spr != null)
		{
			BaseLogger.i("HTTPResponse: " + spr.getCode() + " " + spr.getDesc());
			if (spr.getCode() == 200)
			{
				for (int nTry = 1; !spr.parse(req.getApiId()) && nTry != 0; spr = this.requestOnce(req,
						nTimeoutMs))
				{
					nTry--;
				}
			}
		}
		return (T) spr;
	}

	/**
	 * Also hands the host to TrustAllX509TrustManager; setMediaHost below changes only the host.
	 */
	public void setHost(String sHost)
	{
		host = sHost;
		TrustAllX509TrustManager.setHost(sHost);
	}

	public void setMediaHost(String sHost)
	{
		host = sHost;
	}

	public void setPort(int v)
	{
		port = v;
	}
	public void setProtoType(String protocol)
	{
		this.protocol = protocol;
	}

	/**
	 * Holds one TLS SSLContext, created when the class is first used. It is initialized with null
	 * managers, so the JDK defaults apply. requestOnce and requestOnce_cost take their HTTPS
	 * socket factory from it.
	 */
	public static class SingletonHolder
	{
		private static SSLContext context;

		static
		{
			try
			{
				context = SSLContext.getInstance("TLS");
				context.init(null, null, null);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		private SingletonHolder()
		{
		};
	}

}
