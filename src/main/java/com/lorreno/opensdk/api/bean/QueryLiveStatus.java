/*
 * Asks queryLiveStatus for the streams behind a liveToken. Unlike the pass-route classes, it names
 * the operation in the buildApi call itself, but it passes the same "F" argument they do. The
 * reply maps into a list of streams, each an int streamId with a string status.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QueryLiveStatus extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("queryLiveStatus", Utils.toJSONByBean(data), version, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String token = "";

        /**
         * Identifies the live session being queried, separate from the token field.
         */
        public String liveToken = "";
    }

    public static class Response extends BaseResponse {

        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            data = Utils.toBeanByJSON(dataNode, ResponseData.class);
        }
    }

    public static class ResponseData {

        public List<StreamsElement> streams = new ArrayList<>();

        public static class StreamsElement {

            public int streamId = 0;

            public String status = "";
        }
    }
}
