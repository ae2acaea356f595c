/*
 * Builds the "doorbellLinkageDelete" call from a list of bell ids, one door id and a token. Its
 * request and reply beans have the same fields as those of DoorbellLinkageAdd; only the API name
 * passed to buildApi differs. As in the other requests, data must be filled before build, because
 * build serializes it at that moment.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DoorbellLinkageDelete extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public DoorbellLinkageDelete() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        // Returns buildApi's result unchanged, so a false result comes from BaseRequest and not
        // from any check here.
        return buildApi("doorbellLinkageDelete", Utils.toJSONByBean(data), id, "T");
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
         * Empty at construction, so ids can be added directly; nothing here removes duplicates.
         */
        public List<String> bellIds = new ArrayList<>();
        public String doorId = "";
        public String token = "";
    }

    public static class ResponseData {
        public int _nouse;
    }

}
