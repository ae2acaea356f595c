package com.lorreno.opensdk;

import com.lorreno.opensdk.api.RestApiConfig;

/**
 * The one RestApiConfig that the login, play, talk and download calls hand to BusinessManager.
 */
public class LCOpenSDK_RestApiParameter
{
  /**
   * A single instance with no copy made, so a change made through getConfig is seen by every
   * caller.
   */
  private static final RestApiConfig config = new RestApiConfig();

  public static RestApiConfig getConfig()
  {
    return config;
  }
}
