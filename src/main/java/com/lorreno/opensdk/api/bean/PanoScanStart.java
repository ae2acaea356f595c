/*
 * Issues panoScanStart for one device, carrying a secretKey alongside the token and deviceId.
 * build serializes data with Utils.toJSONByBean, calls buildApi with the "T" argument and passes
 * its boolean through. The Response's ResponseData has only the int _nouse, so a reply yields no
 * readable payload fields.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class PanoScanStart extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("panoScanStart", Utils.toJSONByBean(data), version, "T");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String secretKey = "";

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

        public int _nouse;
    }
}
