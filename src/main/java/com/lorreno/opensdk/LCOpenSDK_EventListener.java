/*
 * Every callback here takes the play window's index first and does nothing by default. An event
 * the subclass does not override is dropped silently, and this class keeps no state between calls.
 */
package com.lorreno.opensdk;

import com.lorreno.opensdk.media.IPlayerListener;

/**
 * The app's listener for a play window (LCOpenSDK_PlayWindow.setWindowListener); a subclass
 * overrides what it needs.
 */
public abstract class LCOpenSDK_EventListener implements IPlayerListener
{
  public void onAudioTimeAndStamp(int index, String info, long time, long stamp)
  {
  }

  public void onBadFile(int index)
  {
  }

  public void onFileTime(int index, long startTime, long endTime)
  {
  }

  public void onFrameLost(int index)
  {
  }

  public void onIVSInfo(int index, String info, byte[] data, long type, long subType, long version)
  {
  }

  public void onNetworkDisconnected(int index)
  {
  }

  public void onPlayBegan(int index)
  {
  }

  public void onPlayFinished(int index)
  {
  }

  /**
   * Reports a result code as a string together with the source of the result.
   */
  public void onPlayerResult(int index, String code, int resultSource)
  {
  }

  public void onPlayerTime(int index, long time)
  {
  }

  public void onPlayerTimeAndStamp(int index, String info, long time, long stamp)
  {
  }

  public void onProgressStatus(int index, String status)
  {
  }

  public void onReceiveData(int index, int length)
  {
  }

  public void onRecordStop(int index, int result)
  {
  }

  public void onResolutionChanged(int index, int width, int height)
  {
  }

  /**
   * Hands over raw stream bytes along with a length; both are ignored unless a subclass overrides
   * this.
   */
  public void onStreamCallback(int index, byte[] data, int length)
  {
  }

  public void onStreamLogInfo(int index, String message)
  {
  }
}
