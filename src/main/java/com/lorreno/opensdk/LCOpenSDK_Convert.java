/*
 * Wraps one native media converter. The constructor creates it and stores its pointer, every
 * method passes that pointer to the matching static MediaConvert call, and finalization destroys
 * it. Input comes either from a source path given to startConvert or from byte buffers pushed in
 * through the putData methods, and callbacks go to the listener given to setListener.
 */
package com.lorreno.opensdk;

import com.lorreno.common.convert.MediaConvert;

public class LCOpenSDK_Convert
{
  public static final String TAG = "LCOpenSDK_Convert";
  /**
   * Kept on the Java side as well as sent to the native side, so getIndex answers without a native
   * call; it stays -1 until setIndex is called.
   */
  private int mIndex = -1;
  private long mPtr = 0L;
  
  public LCOpenSDK_Convert()
  {
    mPtr = MediaConvert.createObject();
  }
  
  public void finalize()
    throws Throwable
  {
    super.finalize();
    MediaConvert.destroyObject(mPtr);
  }
  
  public int getIndex()
  {
    return mIndex;
  }
  
  public int putData(byte[] data, int length)
  {
    return MediaConvert.putData(data, length, mPtr);
  }
  
  public int putDataEx(byte[] data, int length, String extra)
  {
    return MediaConvert.putDataEx(data, length, extra, mPtr);
  }
  
  public int putDataWithOsdOpt(byte[] data, int length, LCOpenSDK_ConvertOsdInfo osdInfo)
  {
    return MediaConvert.putDataWithOsdOpt(data, length, osdInfo, mPtr);
  }
  
  public void setIndex(int index)
  {
    mIndex = index;
    MediaConvert.setIndex(index, mPtr);
  }
  
  public void setListener(LCOpenSDK_ConvertListener listener)
  {
    MediaConvert.setListener(listener, mPtr);
  }
  
  public int startConvert(String srcPath, String dstPath, LCOpenSDK_ConvertType convertType)
  {
    return MediaConvert.startConvert(srcPath, dstPath, convertType.getConvertType(), mPtr);
  }
  
  public int startConvertReal(String dstPath, LCOpenSDK_ConvertType convertType, int option)
  {
    return MediaConvert.startConvertReal(convertType.getConvertType(), dstPath, option, mPtr);
  }
  
  public int stopConvert()
  {
    return MediaConvert.stopConvert(mPtr);
  }
}
