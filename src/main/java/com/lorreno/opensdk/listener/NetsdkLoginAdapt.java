package com.lorreno.opensdk.listener;

import com.lorreno.common.login.INetsdkLogin;
import com.lorreno.opensdk.LCOpenSDK_NetsdkLogin;

/**
 * Hands the app's LCOpenSDK_NetsdkLogin to the login manager as its INetsdkLogin.
 */
public class NetsdkLoginAdapt implements INetsdkLogin {
    /**
     * The app's login object; this class only holds it.
     */
    private final LCOpenSDK_NetsdkLogin mLogin;

    public NetsdkLoginAdapt(LCOpenSDK_NetsdkLogin login) {
        mLogin = login;
    }
}
