/*
 * Builds a request that goes out under the API name "pass", with the operation getCollection
 * carried as the final method field of the data bean along with channel, token and device. The
 * reply is parsed into a list of entries, each holding only a name.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetCollection extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public GetCollection() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        // The real operation name is not this first argument; it is serialized from
        // RequestData.method.
        return buildApi("pass", Utils.toJSONByBean(data), id, "F");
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
         * Final, so the method value cannot be reassigned after construction.
         */
        public final String method = "getCollection";
        public String channelId = "";
        public String token = "";
        public String deviceId = "";
    }

    public static class ResponseData {
        /**
         * Empty at construction, so callers can iterate it without a null check.
         */
        public List<CollectionsElement> collections = new ArrayList<>();

        public static class CollectionsElement {
            public String name = "";
        }
    }

}
