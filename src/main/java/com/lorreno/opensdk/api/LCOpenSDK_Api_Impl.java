package com.lorreno.opensdk.api;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.client.Client;
import com.lorreno.opensdk.api.client.ProxyServerParameter;

/**
 * Behind LCOpenSDK_Api: one process-wide Client for the host that setHost names; a request with a
 * ProxyServerParameter goes through its own Client on the proxy path (Client.requestEx).
 */
public class LCOpenSDK_Api_Impl
{
  private static final Client client = new Client();
  /**
   * Starts empty, so InitAHEncryptService returns false until setHostEx gives a non-empty extra
   * host.
   */
  private static volatile String encryptServiceHost = "";
  /**
   * Volatile because isAHEncryptServiceInited reads it without taking the lock.
   */
  private static volatile boolean encryptServiceInited = false;

  /**
   * The encrypt service lives at the extra host given to setHostEx; it counts as set up once that
   * host is known.
   */
  public static synchronized boolean InitAHEncryptService()
  {
    // Worked out again on every call: a later null or empty extra host turns it back to false.
    encryptServiceInited = encryptServiceHost != null && encryptServiceHost.length() > 0;
    return encryptServiceInited;
  }

  public static boolean isAHEncryptServiceInited()
  {
    return encryptServiceInited;
  }

  public static BaseResponse request(BaseRequest request, int timeout)
    throws Exception
  {
    return client.request(request, timeout);
  }

  public static BaseResponse request(BaseRequest request, int timeout, ProxyServerParameter proxyParameter)
    throws Exception
  {
    // A new Client for each proxied call, so the shared client's host stays as it is.
    Client proxyClient = new Client();
    proxyClient.setHost(proxyParameter.getHost());
    proxyClient.setPort(proxyParameter.getPort());
    proxyClient.setProtoType(proxyParameter.getProtocol());
    // This changes the request passed in, so the proxy's keep-alive stays on it if it is sent
    // again.
    request.setKeepAlive(proxyParameter.getKeepAlive());
    return proxyClient.requestEx(request, timeout);
  }

  public static void setHost(String host)
  {
    client.setHost(host);
  }

  public static void setHostEx(String host, String extraHost)
  {
    client.setHost(host);
    // Only records the host; encryptServiceInited does not change until InitAHEncryptService runs.
    encryptServiceHost = extraHost;
  }
}
