// Stand-in for the NetSDK login hook type of the SDK's native device-login library (not to be had
// here); the code only hands one over (Login.setNetSDKLogin).
package com.lorreno.common.login;

public interface INetsdkLogin {
}
