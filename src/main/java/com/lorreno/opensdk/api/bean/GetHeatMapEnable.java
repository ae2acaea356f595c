/*
 * Reads whether the cruise heat map is switched on for a device, optionally narrowed to one
 * channel. The request bean carries a fixed method name and goes through the generic "pass" route,
 * and the reply becomes ResponseData.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 获取巡航热点图状态
 * 
 */
public class GetHeatMapEnable extends BaseRequest {

    public GetHeatMapEnable() {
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
            // enable is a String, so callers compare it with the text "true" or "false" rather
            // than reading a boolean; a fresh bean holds "".
            enable = "";
        }

        /**
         * 巡航热点图状态
         * true:打开
         * false:关闭
         */
        public String enable;

    }

    @Override
    public boolean build(int reqId) {
        // data is serialised at call time with the "pass" route and the "F" flag, so set token and
        // deviceId first.
        return buildApi("pass", Utils.toJSONByBean(data), reqId, "F");
    }

    public static class RequestData {
        public RequestData() {
            // Final and fixed here, so the payload always names getHeatMapEnable.
            method = "getHeatMapEnable";
            channelId = "";
            token = "";
            deviceId = "";
        }

        /* 方法 getHeatMapEnable */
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
    }

    public RequestData data = new RequestData();

}
