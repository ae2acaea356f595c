/*
 * Wraps the otherRingTypeNotify call: callers fill data, build turns it into JSON with
 * Utils.toJSONByBean and hands it to buildApi with the "T" argument, and createResponse supplies
 * the Response that maps the reply's data node.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class OtherRingTypeNotify extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        // Set the fields of data before this call, because they are read here when serialized; the
        // boolean from buildApi is returned unchanged.
        return buildApi("otherRingTypeNotify", Utils.toJSONByBean(data), version, "T");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String token = "";

        public String channelId = "";

        public int type = 0;

        public String ringtime = "";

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

        public int _nouse;
    }
}
