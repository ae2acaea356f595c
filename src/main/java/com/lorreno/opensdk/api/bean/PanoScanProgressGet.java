/*
 * Polls panoScanProgressGet for one device, and the reply's percent comes back as a string, not a
 * number, so callers must parse it themselves. data goes through Utils.toJSONByBean into buildApi
 * with the "T" argument, and parseData maps the reply's data node with Utils.toBeanByJSON.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class PanoScanProgressGet extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("panoScanProgressGet", Utils.toJSONByBean(data), version, "T");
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

        public String percent = "";
    }
}
