package com.lorreno.opensdk.login;

/**
 * A subscriber of LoginListener: it gets the login manager's callbacks. Device state and P2P log
 * lines are optional to handle.
 */
public abstract class ILoginObserver {

    public abstract int onLoginResult(int type, String SN, int errorCode, int devType, String sDeviceData);

    public abstract void onNetSDKDisconnect(String SN, int devType);

    /**
     * Empty by default, so a subscriber overrides these only when it needs them.
     */
    public void onDeviceState(String SN, int state, String status) {
    }

    public void onP2PLogInfo(String sLog) {
    }
}
