/*
 * Reads a device's follow-shot guide-line settings: the total line length and the length already
 * configured. Like the other "pass" requests, the request bean carries a fixed method name, and
 * build sends it through the generic route.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 获取跟拍辅助线配置情况
 *
 */
public class GetPreparation extends BaseRequest {

    public GetPreparation() {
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
            preparation = "";
            // Both lengths arrive as strings, so parse them before comparing them as numbers.
            selected = "";
        }

        /**
         * 全部的线条长度
         */
        public String preparation;
        /**
         * 已配置的线条长度
         */
        public String selected;

    }

    /**
     * method is assigned in an instance initializer, not in this constructor; Java runs that block
     * before the constructor body, so method is set exactly once, as a final field requires.
     */
    public static class RequestData {
        public RequestData() {
            channelId = "";
            token = "";
            deviceId = "";
        }

        /* 方法 getPreparation */
        public final String method;
        /*
         * 通道 Id(可选)
         */
        public String channelId;
        /*
         * 访问 token(必填)
         * 主动发现的设备用 accessToken,添加的设备用 Token
         */
        public String token;
        /*
         * 设备 Id(必填)
         */
        public String deviceId;

        {
            // Assigning method in the constructor as well would not compile, because a final field
            // can be set only once.
            method = "getPreparation";
        }
    }

    @Override
    public boolean build(int reqId) {
        // Uses the "pass" route and the "F" flag; the data bean carries the fixed getPreparation
        // name.
        return buildApi("pass", Utils.toJSONByBean(data), reqId, "F");
    }

    public RequestData data = new RequestData();

}
