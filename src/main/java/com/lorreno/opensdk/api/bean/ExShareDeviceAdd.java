/*
 * Builds the "exShareDeviceAdd" call from a functions string, an account, a token and a device id,
 * and reads back a single userId string. As elsewhere, the data bean must be filled before build,
 * because build serializes it at that moment.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class ExShareDeviceAdd extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public ExShareDeviceAdd() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("exShareDeviceAdd", Utils.toJSONByBean(data), id, "T");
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
         * A single String; this class applies no format or validation to it, so any structure
         * inside it is the caller's responsibility.
         */
        public String functions = "";
        public String account = "";
        public String token = "";
        public String deviceId = "";
    }

    public static class ResponseData {
        /**
         * Defaults to the empty string at construction.
         */
        public String userId = "";
    }

}
