/*
 * Builds the "doorbellsTestRing" call from a list of bell ids, a token and an index given as text.
 * The data bean is created in the constructor, so callers add bell ids and set the index before
 * build serializes it. The reply maps onto a single-int-field ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DoorbellsTestRing extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public DoorbellsTestRing() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("doorbellsTestRing", Utils.toJSONByBean(data), id, "T");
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
         * Starts empty rather than null, so ids can be added directly.
         */
        public List<String> bellIds = new ArrayList<>();
        public String token = "";
        /**
         * A String, unlike the int index of DoorbellMusicSet, so a number such as 2 must be set as
         * "2"; when unset, it stays the empty string.
         */
        public String index = "";
    }

    public static class ResponseData {
        public int _nouse;
    }

}
