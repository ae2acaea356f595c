/*
 * Reads a doorbell channel's current other-ring type and its time setting. The request identifies
 * the channel, build sends it under otherRingTypeList with the "T" flag, and the reply becomes
 * ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 获取其它类型的铃声
 * 
 */
public class OtherRingTypeList extends BaseRequest {

    public OtherRingTypeList() {
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class Response extends BaseResponse {
        @Override
        public void parseData(JSONObject json) {
            data = Utils.toBeanByJSON(json, ResponseData.class);
        }

        public ResponseData data;

    }

    public static class ResponseData {
        public ResponseData() {
            // type is an int code that starts at 0, and ringtime is text.
            type = 0;
            ringtime = "";
        }

        /**
         * 当前其它类型
         */
        public int type;
        /**
         * 当前时间
         */
        public String ringtime;

    }

    /**
     * channelId and token are required; deviceId is optional and defaults to "".
     */
    public static class RequestData {
        public RequestData() {
            channelId = "";
            token = "";
            deviceId = "";
        }

        /*
         * 表示通道 ID (必填)
         */
        public String channelId;
        /*
         * 磐云开发平台颁发给集成商的 Token(必填)
         */
        public String token;
        /*
         * 设备 ID(可选)
         */
        public String deviceId;

    }

    @Override
    public boolean build(int reqId) {
        // Serialised at call time under otherRingTypeList.
        return buildApi("otherRingTypeList", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
