package com.lorreno.opensdk;

/**
 * The app's listener for record downloads (LCOpenSDK_Download.setListener).
 */
public interface LCOpenSDK_DownloadListener
{
  void onDownloadProgress(int index, float value, int millisDuration);

  void onDownloadState(int index, String code, int type);

  /**
   * Carries no index, so with several downloads it cannot tell which one the sizes belong to.
   */
  void onDownloadReceiveData(int recordDataSize, int downloadDataSize);
}
