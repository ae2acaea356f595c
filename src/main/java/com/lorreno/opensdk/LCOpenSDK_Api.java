/*
 * Static entry points that forward to LCOpenSDK_Api_Impl for the encryption service, host
 * selection and sending requests, and to ClientEnvironment for client settings such as CA info,
 * safe code, system name and version, and URI prefix. The class keeps no state of its own; every
 * setting lives in the classes it forwards to.
 */
package com.lorreno.opensdk;

import com.lorreno.opensdk.api.LCOpenSDK_Api_Impl;
import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.client.ClientEnvironment;
import com.lorreno.opensdk.api.client.ProxyServerParameter;

public class LCOpenSDK_Api
{
  public static boolean InitAHEncryptService()
  {
    return LCOpenSDK_Api_Impl.InitAHEncryptService();
  }
  
  public static boolean isAHEncryptServiceInited()
  {
    return LCOpenSDK_Api_Impl.isAHEncryptServiceInited();
  }
  
  /**
   * Exceptions from the implementation reach the caller unchanged; the overload below differs only
   * in passing a proxy parameter as well.
   */
  public static BaseResponse request(BaseRequest request, int timeout)
    throws Exception
  {
    return LCOpenSDK_Api_Impl.request(request, timeout);
  }
  
  public static BaseResponse request(BaseRequest request, int timeout, ProxyServerParameter proxyParameter)
    throws Exception
  {
    return LCOpenSDK_Api_Impl.request(request, timeout, proxyParameter);
  }
  
  public static void setCaInfo(int caType, String caInfo)
  {
    ClientEnvironment.setCaInfo(caType, caInfo);
  }
  
  public static void setClientSafeCode(String safeCode)
  {
    ClientEnvironment.setClientSafeCode(safeCode);
  }
  
  public static void setHost(String host)
  {
    LCOpenSDK_Api_Impl.setHost(host);
  }
  
  public static void setHostEx(String host, String extraHost)
  {
    LCOpenSDK_Api_Impl.setHostEx(host, extraHost);
  }
  
  public static void setSystem(String systemName, String systemVersion)
  {
    ClientEnvironment.setSystem(systemName, systemVersion);
  }
  
  public static void setUriPrefix(String uriPrefix)
  {
    ClientEnvironment.setPrefixUri(uriPrefix);
  }
}
