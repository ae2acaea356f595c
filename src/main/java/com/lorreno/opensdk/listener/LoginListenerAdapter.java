package com.lorreno.opensdk.listener;

import com.lorreno.opensdk.LCOpenSDK_LoginListener;
import com.lorreno.opensdk.login.ILoginObserver;

/**
 * Subscribes a public LCOpenSDK_LoginListener to LoginListener: each callback is handed on as it
 * comes; with no listener, a login result answers 0.
 */
public class LoginListenerAdapter extends ILoginObserver {
    /**
     * May be null; every callback below checks it before handing on.
     */
    private final LCOpenSDK_LoginListener mListener;

    public LoginListenerAdapter(LCOpenSDK_LoginListener listener) {
        mListener = listener;
    }

    /**
     * The listener's return value goes back to the login manager unchanged.
     */
    @Override
    public int onLoginResult(int type, String SN, int errorCode, int devType, String sDeviceData) {
        return mListener == null ? 0 : mListener.onLoginResult(type, SN, errorCode, devType, sDeviceData);
    }

    @Override
    public void onNetSDKDisconnect(String SN, int devType) {
        if (mListener != null) {
            mListener.onNetSDKDisconnect(SN, devType);
        }
    }

    /**
     * ILoginObserver makes these optional; this adapter passes them on as well.
     */
    @Override
    public void onDeviceState(String SN, int state, String status) {
        if (mListener != null) {
            mListener.onDeviceState(SN, state, status);
        }
    }

    @Override
    public void onP2PLogInfo(String sLog) {
        if (mListener != null) {
            mListener.onP2PLogInfo(sLog);
        }
    }
}
