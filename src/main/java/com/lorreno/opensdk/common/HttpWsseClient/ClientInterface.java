/*
 * Public static entry points for querying and starting a device upgrade, each passing its
 * arguments unchanged to a native method and returning that method's string.
 */
package com.lorreno.opensdk.common.HttpWsseClient;

public class ClientInterface {

    /**
     * Implemented in native code. The Java wrappers below add no checks or conversion.
     */
    private native static String jniQueryUpgradeProcess(String deviceId, int carouse, boolean forceFlag, String upgradeType, String url, String host);
    private native static String jniUpgradeDevice(String deviceId, int carouse, boolean forceFlag, String upgradeType, String url, String host);

    public static String queryUpgradeProcess(String deviceId, int carouse, boolean forceFlag, String upgradeType, String url, String host){
        return jniQueryUpgradeProcess(deviceId, carouse, forceFlag, upgradeType, url, host);
    }

    public static String upgradeDevice(String deviceId, int carouse, boolean forceFlag, String upgradeType, String url, String host){
        return jniUpgradeDevice(deviceId, carouse, forceFlag, upgradeType, url, host);
    }
}
