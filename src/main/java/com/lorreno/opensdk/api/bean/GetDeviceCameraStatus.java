/*
 * Builds the "getDeviceCameraStatus" call from an enableType, channel, token and device id, and
 * reads back a status and an enableType, both as strings. The data bean must be filled before
 * build, which serializes it right away.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class GetDeviceCameraStatus extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public GetDeviceCameraStatus() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("getDeviceCameraStatus", Utils.toJSONByBean(data), id, "T");
    }

    public static class Response extends BaseResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonObject) {
            this.data = Utils.toBeanByJSON(jsonObject, ResponseData.class);
        }
    }

    public static class RequestData {
        /**
         * Sent in the request and also present in ResponseData, so a caller can compare the two
         * when handling the reply.
         */
        public String enableType = "";
        public String channelId = "";
        public String token = "";
        public String deviceId = "";
    }

    public static class ResponseData {
        /**
         * Both reply fields are Strings that default to empty at construction.
         */
        public String status = "";
        public String enableType = "";
    }

}
