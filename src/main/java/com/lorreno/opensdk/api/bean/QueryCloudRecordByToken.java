/*
 * Looks up one cloud recording for a device by its cloudToken, using the shared pass route with
 * the "F" argument. build serializes data with Utils.toJSONByBean. parseData maps the reply's data
 * node into a single record: time range, region ids, path, thumbnail url, size and an int
 * encryptMode.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class QueryCloudRecordByToken extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        // Uses the pass route; the operation name travels in the body as method.
        return buildApi("pass", Utils.toJSONByBean(data), version, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public final String method = "queryCloudRecordByToken";

        /**
         * Separate from token, which every request in this package carries; both are sent.
         */
        public String cloudToken = "";

        public String token = "";

        public String deviceId = "";
    }

    public static class Response extends BaseResponse {

        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            data = Utils.toBeanByJSON(dataNode, ResponseData.class);
        }
    }

    public static class ResponseData {

        public String localBeginTime = "";

        public String region = "";

        public String recordId = "";

        public String recordRegionId = "";

        public int encryptMode = 0;

        public String recordPath = "";

        public String thumbUrl = "";

        public String localEndTime = "";

        /**
         * Kept as a string, as are the begin and end times, so any numeric use needs parsing by
         * the caller.
         */
        public String size = "";
    }
}
