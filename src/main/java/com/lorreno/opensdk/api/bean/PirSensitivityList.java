/*
 * Reads a device's PIR settings through pirSensitivityList. build sends token and deviceId via
 * Utils.toJSONByBean and buildApi with the "T" argument. parseData maps the reply into an int
 * sensitivity plus a list of shapedEnable entries.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PirSensitivityList extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("pirSensitivityList", Utils.toJSONByBean(data), version, "T");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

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

        public int sensitivity = 0;

        /**
         * Each entry pairs an int index with an enable value held as a string, not a boolean. The
         * list starts empty on a bean made by its own constructor.
         */
        public List<ShapedEnableElement> shapedEnable = new ArrayList<>();

        public static class ShapedEnableElement {

            public String enable = "";

            public int index = 0;
        }
    }
}
