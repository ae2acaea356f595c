package com.lorreno.opensdk.api;

/**
 * What BusinessManager.initRestApi is handed before a business call (LCOpenSDK_RestApiParameter
 * gives it). No Java code reads a member of it.
 */
public class RestApiConfig
{
}
