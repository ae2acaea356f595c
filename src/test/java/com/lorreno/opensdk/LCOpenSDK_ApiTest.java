/*
 * Exercises the open-API client against a local OpenApiServer loaded from its data file. Each test
 * points the client at the server's host and sets the app id and secret, plus the user and
 * password that feed X-WSSE. Requests are sent with a 5000 timeout. The server keeps the headers
 * of the last request, and keeps stored values between calls, so a set can be read back by a get.
 * The last test only builds bodies and sends nothing.
 */
package com.lorreno.opensdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lorreno.opensdk.api.bean.DeviceOpenList;
import com.lorreno.opensdk.api.bean.GetSoundVolumeSize;
import com.lorreno.opensdk.api.bean.QueryCloudRecordByToken;
import com.lorreno.opensdk.api.bean.RemoteDeviceUpgrade;
import com.lorreno.opensdk.api.bean.SetSoundVolumeSize;
import com.lorreno.opensdk.api.client.ClientEnvironment;
import com.lorreno.opensdk.api.client.ProxyServerParameter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import openapi.OpenApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LCOpenSDK_ApiTest {
    private OpenApiServer platform;

    @Before
    public void setUp() throws Exception {
        // A fresh server is made for every test and stopped in tearDown, so each test starts again
        // from the data file.
        platform = new OpenApiServer(OpenApiServer.DATA_FILE);
        LCOpenSDK_Api.setHost(platform.getHost());
        LCOpenSDK_Api.setSystem("demo-app", "demo-secret");
        ClientEnvironment.setDcloudUser("demo-user");
        ClientEnvironment.setDclouPwd("demo-password");
    }

    @After
    public void tearDown() {
        platform.stop();
    }

    /**
     * A minimal listing request: token, bindId "1" and limit "5", all as strings.
     */
    private static DeviceOpenList deviceOpenList() {
        DeviceOpenList list = new DeviceOpenList();
        list.data.token = "demo-token";
        list.data.bindId = "1";
        list.data.limit = "5";
        return list;
    }

    /** The platform answers only a body whose Content-MD5, sign and WSSE digest check. */
    @Test
    public void requestCarriesSigningHeadersAndBody() throws Exception {
        DeviceOpenList.Response answer = (DeviceOpenList.Response) LCOpenSDK_Api.request(deviceOpenList(), 5000);

        // "0" marks success, and the server answers with one device, DEMO0002.
        assertEquals("0", answer.getApiRetCode());
        assertEquals(1, answer.data.deviceList.size());
        assertEquals("DEMO0002", answer.data.deviceList.get(0).deviceId);
        // The token travels unchanged in the Authorization header.
        assertEquals("demo-token", platform.lastHeaders.getFirst("Authorization"));
        assertTrue(platform.lastHeaders.getFirst("X-WSSE").startsWith("UsernameToken Username=\"demo-user\""));
    }

    @Test
    public void errorCodeReachesTheCaller() throws Exception {
        // A secret the server does not expect makes the signature check fail.
        LCOpenSDK_Api.setSystem("demo-app", "another-secret");

        DeviceOpenList.Response answer = (DeviceOpenList.Response) LCOpenSDK_Api.request(deviceOpenList(), 5000);

        // The failure comes in the body, not the status: HTTP 200 with API code "1001" and no
        // data.
        assertEquals(200, answer.getCode());
        assertEquals("1001", answer.getApiRetCode());
        assertNull(answer.data);
    }

    /** The set goes the proxy way (HttpProxyRequest), the get the direct one. */
    @Test
    public void getAfterSetReturnsTheValueSet() throws Exception {
        SetSoundVolumeSize set = new SetSoundVolumeSize();
        set.data.token = "demo-token";
        set.data.deviceId = "DEMO0002";
        set.data.channelId = "1";
        set.data.value = "2";
        // The proxy parameters point at the same server over plain http, so the set and the get
        // reach one store.
        ProxyServerParameter proxy = new ProxyServerParameter();
        proxy.setHost(platform.getHost());
        proxy.setProtocol("http");
        assertEquals("0", LCOpenSDK_Api.request(set, 5000, proxy).getApiRetCode());

        GetSoundVolumeSize get = new GetSoundVolumeSize();
        get.data.token = "demo-token";
        get.data.deviceId = "DEMO0002";
        get.data.channelId = "1";
        GetSoundVolumeSize.Response answer = (GetSoundVolumeSize.Response) LCOpenSDK_Api.request(get, 5000);

        assertEquals("0", answer.getApiRetCode());
        // The value "2" written by the set comes back from the get.
        assertEquals("2", answer.data.value);
    }

    /** A "pass" call names its operation in the body; an upgrade names its device. */
    @Test
    public void bodiesNameTheOperationAndTheDevice() throws Exception {
        QueryCloudRecordByToken query = new QueryCloudRecordByToken();
        // build(1) must return true; the body and URI are then read without any request being
        // sent.
        assertTrue(query.build(1));
        assertTrue(query.getUri().endsWith("pass"));
        assertEquals("queryCloudRecordByToken", new JSONObject(query.getBody()).getJSONObject("params").getString("method"));

        RemoteDeviceUpgrade upgrade = new RemoteDeviceUpgrade();
        upgrade.data.deviceId = "DEMO0002";
        assertTrue(upgrade.build(1));
        // The device id set on data appears as params.deviceId in the built body.
        assertEquals("DEMO0002", new JSONObject(upgrade.getBody()).getJSONObject("params").getString("deviceId"));
    }
}
