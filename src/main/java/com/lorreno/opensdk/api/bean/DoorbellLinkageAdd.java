/*
 * Builds the "doorbellLinkageAdd" call, which sends a list of bell ids together with one door id
 * and a token. The data bean exists from construction, so its fields can be set before build
 * serializes it. The reply is mapped onto ResponseData, which declares only a single int field.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DoorbellLinkageAdd extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public DoorbellLinkageAdd() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        // The boolean that build returns is whatever buildApi reports; this class adds no checks
        // of its own, so an empty bellIds list or an empty doorId is passed through.
        return buildApi("doorbellLinkageAdd", Utils.toJSONByBean(data), id, "T");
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
         * Starts as an empty list rather than null, so callers can add ids without creating the
         * list first.
         */
        public List<String> bellIds = new ArrayList<>();
        public String doorId = "";
        public String token = "";
    }

    public static class ResponseData {
        public int _nouse;
    }

}
