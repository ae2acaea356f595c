/*
 * Sends the panoLocationControl call with a device id and x and y values, both kept as strings
 * rather than numbers. build serializes data with Utils.toJSONByBean for buildApi with the "T"
 * argument. The reply maps into a ResponseData whose only field is the int _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class PanoLocationControl extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("panoLocationControl", Utils.toJSONByBean(data), version, "T");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String token = "";

        public String y = "";

        public String x = "";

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
