/*
 * Builds the "getDeviceAlarmParam" call for a device channel and token, and maps the reply into
 * five int settings plus a region string. Callers fill the data bean before build and read
 * Response.data after parseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class GetDeviceAlarmParam extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public GetDeviceAlarmParam() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("getDeviceAlarmParam", Utils.toJSONByBean(data), id, "T");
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
        /**
         * All five numbers are ints that default to 0 at construction, and this class applies no
         * range checks to any of them.
         */
        public int column;
        public int row;
        public int sensitive;
        public int stall;
        public int threshold;
        /**
         * Kept as a String, so any structure inside it is left to the caller to interpret.
         */
        public String region = "";
    }

}
