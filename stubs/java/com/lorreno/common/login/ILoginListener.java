// Stand-in for the callback interface of the SDK's native device-login library (not to be had
// here): what the login manager calls back (com.lorreno.opensdk.login.LoginListener).
package com.lorreno.common.login;

public interface ILoginListener {
    void onDeviceState(String SN, int state, String status);

    int onLoginResult(int type, String SN, int errorCode, int devType, String sDeviceData);

    void onNetSDKDisconnect(String SN, int devType);

    void onP2PLogInfo(String sLog);
}
