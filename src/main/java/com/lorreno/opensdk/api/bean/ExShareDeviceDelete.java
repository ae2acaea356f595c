/*
 * Builds the "exShareDeviceDelete" call. It carries the same functions, account, token and device
 * id fields as the add request, plus an accountType. The reply maps onto a ResponseData with only
 * one int field, so callers learn success or failure from the surrounding response rather than
 * from data.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class ExShareDeviceDelete extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public ExShareDeviceDelete() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("exShareDeviceDelete", Utils.toJSONByBean(data), id, "T");
    }

    public static class Response extends BaseResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonObject) {
            this.data = Utils.toBeanByJSON(jsonObject, ResponseData.class);
        }
    }

    public static class RequestData {
        public String token = "";
        public String functions = "";
        /**
         * Free text that defaults to the empty string; nothing here checks it against account or
         * restricts its values.
         */
        public String accountType = "";
        public String account = "";
        public String deviceId = "";
    }

    public static class ResponseData {
        public int _nouse;
    }

}
