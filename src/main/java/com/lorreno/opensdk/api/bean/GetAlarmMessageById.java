/*
 * Builds a request whose API name is the literal "pass". The operation getAlarmMessageById travels
 * instead as the final method field of the data bean, alongside the alarm id, channel, message
 * type, device and token. The reply is parsed into the alarm id and time as longs, a thumbnail
 * URL, a list of picture URLs, and the echoed channel, message type and device id.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetAlarmMessageById extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public GetAlarmMessageById() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("pass", Utils.toJSONByBean(data), id, "F");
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
         * Sent as a String but returned as a long in ResponseData, so reusing a returned id needs
         * conversion, for example String.valueOf(data.alarmId).
         */
        public String alarmId = "";
        public String token = "";
        /**
         * Final and initialised, so every instance carries this same method value and callers
         * cannot change it.
         */
        public final String method = "getAlarmMessageById";
        public String channelId = "";
        public String msgType = "";
        public String deviceId = "";
    }

    public static class ResponseData {
        public long alarmId;
        public long time;
        public String thumbUrl = "";
        /**
         * Empty at construction, so iterating a freshly built ResponseData never meets null.
         */
        public List<String> picurlArray = new ArrayList<>();
        public String channelId = "";
        public String msgType = "";
        public String deviceId = "";
    }

}
