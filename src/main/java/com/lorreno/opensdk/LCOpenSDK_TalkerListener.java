package com.lorreno.opensdk;

/**
 * The app's listener for a talk (LCOpenSDK_Talk.setListener); a subclass overrides what it needs.
 * A real audio format is accepted unless onRealAudioInfo says otherwise.
 */
public abstract class LCOpenSDK_TalkerListener
{
  public void onTalkResult(String error, int type)
  {
  }

  public void onTalkPlayReady()
  {
  }

  public void onAudioReceive(byte[] audioFrame, int frameSize, int sampleRate, int dep, int chanNum)
  {
  }

  public void onAudioRecord(byte[] pcmData, int dataSize, int sampleRate, int dep, int chanNum)
  {
  }

  public void onProgressStatus(String result)
  {
  }

  public boolean onRealAudioInfo(int realSampleRate, int realSampleDepth)
  {
    // The only callback with a non-empty default. Any format is accepted; an override returning
    // false is how a subclass refuses one.
    return true;
  }

  public void onStreamLogInfo(String result)
  {
  }
}
