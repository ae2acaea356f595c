/*
 * Output formats for conversion, each with the integer code that LCOpenSDK_Convert passes to the
 * native converter. setConvertType changes that code on the shared enum constant for the whole
 * process.
 */
package com.lorreno.opensdk;

public enum LCOpenSDK_ConvertType
{
  ConvertDAV(0),
  ConvertMP4(1),
  ConvertAVI(2),
  ConvertASF(3),
  ConvertFLV(4),
  ConvertMOV(5),
  ConvertMP464(6),
  ConvertMOV64(7),
  ConvertMP4NoSeek(8),
  ConvertWAV(9),
  ConvertTS(10),
  ConvertPS(11),
  ConvertJPEG(12),
  ConvertOrgWithOSD(13),
  ConvertMP4WithOSD(14),
  ConvertJPEGStream(15);
  
  private int convertType;
  
  private LCOpenSDK_ConvertType(int convertType)
  {
    this.convertType = convertType;
  }
  
  public int getConvertType()
  {
    return convertType;
  }
  
  public void setConvertType(int convertType)
  {
    this.convertType = convertType;
  }
}
