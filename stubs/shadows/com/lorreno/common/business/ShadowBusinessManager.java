// Stand-in for the SDK's native business library (it asks the platform for P2P/PSS servers and
// stream parameters; not to be had here): objects and REST set-up are taken, no server set is
// known (getServerConfig answers null, as the Java side does without a native object) and
// prepare answers "" (no stream), as it does without one, except for a camera that names its own
// stream, and an RTP/UDP talk, which names its own server: they need no platform.
package com.lorreno.common.business;

import com.lorreno.opensdk.api.RestApiConfig;
import com.lorreno.opensdk.login.ServerInfo;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BusinessManager.class)
public class ShadowBusinessManager {
    private static final AtomicLong sNextHandle = new AtomicLong(1);

    @Implementation
    protected static long createObject() {
        return sNextHandle.getAndIncrement();
    }

    @Implementation
    protected static void createBusiness(String config, long handle) {
    }

    @Implementation
    protected static void destroyObject(long handle) {
    }

    @Implementation
    protected static boolean initRestApi(RestApiConfig config, long handle) {
        return true;
    }

    @Implementation
    protected static boolean uninitRestApi(long handle) {
        return true;
    }

    @Implementation
    protected static ServerInfo getServerConfig(int type, String config, long handle) {
        return null;
    }

    @Implementation
    protected static String prepare(String data, long handle) {
        // A camera that names its own stream (an RTSP, HTTP or m3u address, or a file), or an
        // RTP/UDP talk (its serverIp), needs no platform: it is answered as it is, with code 0.
        try {
            JSONObject camera = new JSONObject(data);
            JSONObject params = camera.getJSONObject(camera.getString("className"));
            if (params.has("rtspURL") || params.has("httpURL") || params.has("m3uUrl") || params.has("url") || params.has("serverIp")) {
                return camera.put("code", "0").toString();
            }
        } catch (JSONException e) {
            // not a camera
        }
        return "";
    }
}
