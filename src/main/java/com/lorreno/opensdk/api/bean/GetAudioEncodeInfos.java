/*
 * Builds the "getAudioEncodeInfos" call for one device and token, and maps the reply into a list
 * of entries. Each entry holds bit depth and sample rate as ints and an encode type string. The
 * data bean must be filled before build, which serializes it immediately.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetAudioEncodeInfos extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public GetAudioEncodeInfos() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        // Unlike the "pass" requests, the API name passed here is the operation itself, and
        // RequestData has no method field.
        return buildApi("getAudioEncodeInfos", Utils.toJSONByBean(data), id, "F");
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
         * Initialised to an empty list when the bean is constructed.
         */
        public List<EncodeInfosElement> encodeInfos = new ArrayList<>();

        /**
         * Static, so entries can be created without an enclosing ResponseData instance.
         */
        public static class EncodeInfosElement {
            public int bits;
            public int sampleRate;
            public String encodeType = "";
        }
    }

}
