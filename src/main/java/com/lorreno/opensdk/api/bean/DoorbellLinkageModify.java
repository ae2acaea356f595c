/*
 * Builds the "doorbellLinkageModify" call, which names one bell id to replace and the bell id that
 * replaces it, together with a door id and a token. Unlike the add and delete requests, it carries
 * a single pair of ids instead of a list. The reply maps onto a ResponseData with only one int
 * field.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class DoorbellLinkageModify extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public DoorbellLinkageModify() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("doorbellLinkageModify", Utils.toJSONByBean(data), id, "T");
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
         * Both bell ids start as empty strings rather than null; nothing here checks that
         * oldBellId and newBellId differ.
         */
        public String oldBellId = "";
        public String newBellId = "";
        public String doorId = "";
        public String token = "";
    }

    public static class ResponseData {
        public int _nouse;
    }

}
