package com.lorreno.opensdk;

/**
 * The app's listener for device login callbacks (LCOpenSDK_LoginManager.setListener).
 */
public interface LCOpenSDK_LoginListener
{
  /**
   * The only callback with a return value, so every implementation has to choose what int to hand
   * back to the login manager.
   */
  int onLoginResult(int type, String deviceSn, int errorCode, int devType, String deviceData);

  void onNetSDKDisconnect(String deviceSn, int devType);

  void onDeviceState(String deviceSn, int state, String status);

  void onP2PLogInfo(String log);
}
