/*
 * Builds the "exDeviceSharedInfo" call for one device and token, and maps the reply onto
 * ResponseData. That bean holds top-level counts and an owner account, plus one
 * ShareInfoListElement per entry in shareInfoList. Callers set deviceId and token on data before
 * build, and read the parsed result from Response.data after parseData has run.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExDeviceSharedInfo extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public ExDeviceSharedInfo() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("exDeviceSharedInfo", Utils.toJSONByBean(data), id, "T");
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
         * These three counts are Strings, not ints, so arithmetic such as comparing leftShareCount
         * with allowShareCount needs parsing first. Integer.parseInt throws NumberFormatException
         * on the empty-string default.
         */
        public String shareCount = "";
        public String ownerAccount = "";
        public String leftShareCount = "";
        public String allowShareCount = "";
        /**
         * Initialised empty at construction.
         */
        public List<ShareInfoListElement> shareInfoList = new ArrayList<>();

        /**
         * Every field here is a String, including shareTime, so no date or status parsing happens
         * in this class.
         */
        public static class ShareInfoListElement {
            public String functions = "";
            public String accountStatus = "";
            public String shareTime = "";
            public String userId = "";
            public String account = "";
        }
    }

}
