package com.lorreno.opensdk;

/**
 * The OSD options handed to the converter with a frame (LCOpenSDK_Convert.putDataWithOsdOpt); no
 * Java code reads a member of it.
 */
public class LCOpenSDK_ConvertOsdInfo
{
}
