/*
 * Builds the "doorbellMusicSet" call from an int index, a device id and a token. Callers set those
 * fields on the data bean before calling build. The reply maps onto a ResponseData that declares
 * only a single int field.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class DoorbellMusicSet extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public DoorbellMusicSet() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("doorbellMusicSet", Utils.toJSONByBean(data), id, "T");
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
         * An int that defaults to 0 when unset. DoorbellsTestRing carries its index as a String
         * instead, so a value cannot be copied between the two without conversion.
         */
        public int index;
        public String deviceId = "";
        public String token = "";
    }

    public static class ResponseData {
        public int _nouse;
    }

}
