/*
 * Sends refreshDeviceCover for one channel of a device through the pass route with the "F"
 * argument. Because the route is shared, the final method field in data carries the operation
 * name. The reply maps into a ResponseData holding only the int _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class RefreshDeviceCover extends BaseRequest {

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

        public final String method = "refreshDeviceCover";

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

        public int _nouse;
    }
}
