// Stand-in for the SDK's native device-upgrade client (it commands devices to upgrade; not to be
// had here): no upgrade service answers, so both calls give null.
package com.lorreno.opensdk.common.HttpWsseClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ClientInterface.class)
public class ShadowClientInterface {

    @Implementation
    protected static String jniQueryUpgradeProcess(String deviceId, int carouse, boolean forceFlag, String upgradeType, String url, String host) {
        return null;
    }

    @Implementation
    protected static String jniUpgradeDevice(String deviceId, int carouse, boolean forceFlag, String upgradeType, String url, String host) {
        return null;
    }
}
