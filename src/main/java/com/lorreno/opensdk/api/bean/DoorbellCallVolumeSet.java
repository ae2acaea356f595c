/*
 * Builds the "doorbellCallVolumeSet" API call from a percent, a device id and a token, and reads a
 * percent back. Callers fill the data bean that the constructor creates and then call build, which
 * serializes data as it stands at that moment. createResponse supplies the Response that parseData
 * fills.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

public class DoorbellCallVolumeSet extends BaseRequest {

    public RequestData data;

    /**
     * Returns a new Response on every call, so two parsed replies never share one bean.
     */
    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public DoorbellCallVolumeSet() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("doorbellCallVolumeSet", Utils.toJSONByBean(data), id, "T");
    }

    public static class Response extends BaseResponse {
        public ResponseData data;

        /**
         * Replaces data on each call instead of merging into it, so a second parse discards the
         * first result.
         */
        @Override
        public void parseData(JSONObject jsonObject) {
            this.data = Utils.toBeanByJSON(jsonObject, ResponseData.class);
        }
    }

    public static class RequestData {
        /**
         * An int with no initializer, so a percent that is never set is 0 when build serializes
         * the bean.
         */
        public int percent;
        public String deviceId = "";
        public String token = "";
    }

    public static class ResponseData {
        public int percent;
    }

}
