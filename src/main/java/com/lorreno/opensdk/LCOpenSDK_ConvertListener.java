/*
 * Converter callbacks: errors and progress report an index and a value, while frames deliver bytes
 * with their size.
 */
package com.lorreno.opensdk;

public abstract interface LCOpenSDK_ConvertListener
{
  public abstract void onConvertError(int index, int errorCode);
  
  public abstract void onConvertFrame(byte[] data, int length, int width, int height);
  
  public abstract void onConvertProgress(int index, int progress);
}
