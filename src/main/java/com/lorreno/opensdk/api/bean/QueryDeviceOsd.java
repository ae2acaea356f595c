/*
 * Reads a channel's osd text and enable value via the pass route. build serializes data with
 * Utils.toJSONByBean and calls buildApi with the "F" argument, and the Response maps the reply's
 * data node with Utils.toBeanByJSON.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class QueryDeviceOsd extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("pass", Utils.toJSONByBean(data), version, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String channelId = "";

        public String token = "";

        /**
         * The method value sent is queryDeviceOsd, matching the class name. The server acts on
         * the value, not the class name.
         */
        public final String method = "queryDeviceOsd";

        public String deviceId = "";
    }

    public static class Response extends BaseResponse {

        /**
         * Null until parseData runs on a reply.
         */
        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            data = Utils.toBeanByJSON(dataNode, ResponseData.class);
        }
    }

    public static class ResponseData {

        /**
         * Both enable and osd arrive as strings, and enable is not a boolean, so callers must
         * interpret its text themselves.
         */
        public String enable = "";

        public String osd = "";
    }
}
