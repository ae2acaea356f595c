/*
 * Reads the speaker output volume of a device channel. The request bean names the channel, build
 * serialises it under the getSoundVolumeSize name, and the reply's value comes back as text.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 获取扬声器输出音量
 * 
 */
public class GetSoundVolumeSize extends BaseRequest {

    public GetSoundVolumeSize() {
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
            // value is a String even though it holds a number from 0 to 10, so a reply of "7" must
            // be parsed, for example with Integer.parseInt; the fresh default "" does not parse.
            value = "";
        }

        /**
         * 表示扬声器音量，取值范围[0，10]，existBySupportCall为true时有效
         */
        public String value;

    }

    /**
     * channelId and token are required; channelSn and deviceId are optional and default to "".
     */
    public static class RequestData {
        public RequestData() {
            channelSn = "";
            channelId = "";
            token = "";
            deviceId = "";
        }

        /*
         * 表示通道 SN（Serial Number，序列号）(可选)
         */
        public String channelSn;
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
        // Serialised at call time under its own API name with the "T" flag.
        return buildApi("getSoundVolumeSize", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
