package com.lorreno.opensdk;

/**
 * The app's NetSDK login, handed to the login manager through LCOpenSDK_LoginManager.setNetSDKLogin.
 */
public interface LCOpenSDK_NetsdkLogin
{
}
