/*
 * Starts remoteDeviceUpgrade for one device. build serializes token and deviceId with
 * Utils.toJSONByBean and passes them to buildApi with the "T" argument. The reply's data node maps
 * into ResponseData, whose single field addr is a string.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class RemoteDeviceUpgrade extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("remoteDeviceUpgrade", Utils.toJSONByBean(data), version, "T");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String token = "";

        public String deviceId = "";
    }

    public static class Response extends BaseResponse {

        /**
         * Null until parseData runs on a reply.
         */
        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            data = Utils.toBeanByJSON(dataNode, ResponseData.class);
        }
    }

    public static class ResponseData {

        public String addr = "";
    }
}
