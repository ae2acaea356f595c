/*
 * Builds the "getDoorbellMusicVolume" call for one device and token, and reads back an int
 * percent. The reply has the same shape as the percent that DoorbellCallVolumeSet returns.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class GetDoorbellMusicVolume extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public GetDoorbellMusicVolume() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        // Returns buildApi's boolean unchanged; data is serialized at this call, so later edits to
        // data do not affect the built request.
        return buildApi("getDoorbellMusicVolume", Utils.toJSONByBean(data), id, "T");
    }

    public static class Response extends BaseResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonObject) {
            this.data = Utils.toBeanByJSON(jsonObject, ResponseData.class);
        }
    }

    public static class RequestData {
        public String token = "";
        public String deviceId = "";
    }

    public static class ResponseData {
        /**
         * Defaults to 0 at construction; this class applies no range check to it.
         */
        public int percent;
    }

}
