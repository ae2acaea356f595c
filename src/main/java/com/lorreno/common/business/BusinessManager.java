/*
 * Holds a native object handle created in the constructor and passes it to static native methods
 * for business setup, server lookup, REST API setup and teardown, and data preparation. Every
 * instance method checks the handle first and, when it is zero, logs an error and returns a
 * neutral value (nothing, null, false or an empty string) without calling native code. A zero
 * handle comes from a failed creation or from destroy, and from then on the instance does nothing.
 */
package com.lorreno.common.business;

import com.lorreno.common.log.Logger;
import com.lorreno.opensdk.api.RestApiConfig;
import com.lorreno.opensdk.login.ServerInfo;

public class BusinessManager
{
  /**
   * Public and non-final, so code outside this class can read or overwrite it; zero means there is
   * no native object.
   */
  public long handle;
  
  public BusinessManager()
  {
    handle = 0L;
    Logger.d("LCOpenSDK BusinessManager", "BusinessManager()");
    handle = createObject();
    // Construction still succeeds when native creation fails; callers find out only through the
    // later methods returning their neutral values.
    if (handle == 0L) {
      Logger.e("LCOpenSDK BusinessManager", "createObject failed");
    }
  }
  
  public static native void createBusiness(String config, long handle);
  
  public static native long createObject();
  
  public static native void destroyObject(long handle);
  
  public static native ServerInfo getServerConfig(int type, String config, long handle);
  
  public static native boolean initRestApi(RestApiConfig config, long handle);
  
  public static native String prepare(String data, long handle);
  
  public static native boolean uninitRestApi(long handle);
  
  public void createBusinessEntry(String config)
  {
    Logger.d("LCOpenSDK BusinessManager", "createBusiness()");
    if (handle == 0L)
    {
      Logger.e("LCOpenSDK BusinessManager", "handle is null");
      return;
    }
    createBusiness(config, handle);
  }
  
  public void destroy()
  {
    Logger.d("LCOpenSDK BusinessManager", "destroyObject()");
    if (handle == 0L)
    {
      Logger.e("LCOpenSDK BusinessManager", "handle is null");
      return;
    }
    // The handle is reset after destruction, so later calls see it as zero and return early
    // without reaching native code.
    destroyObject(handle);
    handle = 0L;
  }
  
  public ServerInfo getServerInfo(int type, String config)
  {
    Logger.d("LCOpenSDK BusinessManager", "getServerConfig()");
    if (handle == 0L)
    {
      Logger.e("LCOpenSDK BusinessManager", "handle is null");
      return null;
    }
    return getServerConfig(type, config, handle);
  }
  
  public boolean setupRestApi(RestApiConfig config)
  {
    Logger.d("LCOpenSDK BusinessManager", "initRestApi()");
    if (handle == 0L)
    {
      Logger.e("LCOpenSDK BusinessManager", "handle is null");
      return false;
    }
    return initRestApi(config, handle);
  }
  
  public String prepareData(String data)
  {
    Logger.d("LCOpenSDK BusinessManager", "prepare()");
    if (handle == 0L)
    {
      Logger.e("LCOpenSDK BusinessManager", "handle is null");
      // An empty string rather than null is returned when there is no handle.
      return "";
    }
    return prepare(data, handle);
  }
  
  public boolean teardownRestApi()
  {
    Logger.d("LCOpenSDK BusinessManager", "uninitRestApi()");
    if (handle == 0L)
    {
      Logger.e("LCOpenSDK BusinessManager", "handle is null");
      return false;
    }
    return uninitRestApi(handle);
  }
}
