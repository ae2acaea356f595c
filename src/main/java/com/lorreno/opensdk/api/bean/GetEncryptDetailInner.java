/*
 * Builds the "getEncryptDetailInner" call for a device channel and token, and maps the reply into
 * an int strategyStatus and a String endTime. These are the same names and types that
 * GetDeviceCloud's reply uses for those two fields.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class GetEncryptDetailInner extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public GetEncryptDetailInner() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        // Like GetAudioEncodeInfos, this passes "F" where most requests here pass "T", with the
        // operation name given directly instead of through "pass".
        return buildApi("getEncryptDetailInner", Utils.toJSONByBean(data), id, "F");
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
        public int strategyStatus;
        /**
         * A String, so the end time is not parsed here.
         */
        public String endTime = "";
    }

}
