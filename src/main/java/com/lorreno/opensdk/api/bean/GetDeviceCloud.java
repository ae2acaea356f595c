/*
 * Builds the "getDeviceCloud" call for a device channel and token, and maps the reply into a
 * boolean hasDefault, a long strategyId, an int strategyStatus, a name, and begin and end times as
 * strings. Callers read these fields from Response.data after parseData has run.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class GetDeviceCloud extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public GetDeviceCloud() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("getDeviceCloud", Utils.toJSONByBean(data), id, "T");
    }

    public static class Response extends BaseResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonObject) {
            this.data = Utils.toBeanByJSON(jsonObject, ResponseData.class);
        }
    }

    public static class RequestData {
        public String channelId = "";
        public String token = "";
        public String deviceId = "";
    }

    public static class ResponseData {
        public boolean hasDefault;
        /**
         * A long, the same type as FreeCloudRecordOpen.RequestData.strategyId, so a value read
         * here can be passed there directly.
         */
        public long strategyId;
        public int strategyStatus;
        public String name = "";
        /**
         * The times are Strings, so nothing here parses or compares them.
         */
        public String endTime = "";
        public String beginTime = "";
    }

}
