/*
 * Writes PIR settings with pirSensitivitySet, the counterpart of PirSensitivityList. Callers set
 * sensitivity and shapedEnable in data, and build serializes it with Utils.toJSONByBean for
 * buildApi with the "T" argument. The reply maps into a ResponseData holding only the int _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PirSensitivitySet extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("pirSensitivitySet", Utils.toJSONByBean(data), version, "T");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String token = "";

        public String deviceId = "";

        public int sensitivity = 0;

        /**
         * The element type has the same fields as
         * PirSensitivityList.ResponseData.ShapedEnableElement, but the two are separate classes,
         * so entries read from a list reply must be copied field by field into this list.
         */
        public List<ShapedEnableElement> shapedEnable = new ArrayList<>();

        public static class ShapedEnableElement {

            public int index = 0;

            public String enable = "";
        }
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
