/*
 * Polls remoteDeviceUpgradeProgressGet for a device, sending sn along with token and deviceId
 * through Utils.toJSONByBean and buildApi with the "T" argument. parseData maps the reply into
 * status, version and percent, all three held as strings.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class RemoteDeviceUpgradeProgressGet extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("remoteDeviceUpgradeProgressGet", Utils.toJSONByBean(data), version, "T");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String sn = "";

        public String token = "";

        public String deviceId = "";
    }

    public static class Response extends BaseResponse {

        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            data = Utils.toBeanByJSON(dataNode, ResponseData.class);
        }
    }

    public static class ResponseData {

        public String status = "";

        public String version = "";

        /**
         * A string, not a number, so callers parse it before comparing progress values.
         */
        public String percent = "";
    }
}
