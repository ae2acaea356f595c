/*
 * Builds the "freeCloudRecordOpen" call from a long strategyId, a channel id, a token and a device
 * id. Callers set these on the data bean created by the constructor, then call build. The reply
 * maps onto a single-int-field ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class FreeCloudRecordOpen extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public FreeCloudRecordOpen() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("freeCloudRecordOpen", Utils.toJSONByBean(data), id, "T");
    }

    public static class Response extends BaseResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonObject) {
            this.data = Utils.toBeanByJSON(jsonObject, ResponseData.class);
        }
    }

    public static class RequestData {
        /**
         * A long that defaults to 0, wide enough for ids beyond the int range such as 3000000000.
         * GetDeviceCloud returns strategyId as a long too, so a value read there can be assigned
         * here without conversion.
         */
        public long strategyId;
        public String channelId = "";
        public String token = "";
        public String deviceId = "";
    }

    public static class ResponseData {
        public int _nouse;
    }

}
