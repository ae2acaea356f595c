/*
 * Lists a device's zoom-and-focus channels. Only token and deviceId go into the request; build
 * serialises them under the getZoomFocus name, and the reply becomes a list that pairs each
 * channelId with its zoomFocus type.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取变倍和聚焦通道
 *
 */
public class GetZoomFocus extends BaseRequest {

    public GetZoomFocus() {
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class Response extends BaseResponse {
        @Override
        public void parseData(JSONObject json) {
            // Replaces data with the converted reply, including the nested channel list.
            data = Utils.toBeanByJSON(json, ResponseData.class);
        }

        public ResponseData data;

    }

    public static class ResponseData {
        public ResponseData() {
            // Empty by default, so a fresh bean yields zero iterations rather than a null.
            channels = new ArrayList<>();
        }

        /**
         * 变倍和聚焦通道列表
         *
         */
        public List<ChannelsElement> channels;

        /**
         * Both fields are strings, including the channel number.
         */
        public static class ChannelsElement {
            public ChannelsElement() {
                zoomFocus = "";
                channelId = "";
            }

            /**
             * 变倍聚焦类型：
             * 布控球变倍聚焦
             */
            public String zoomFocus;
            /**
             * 通道号
             */
            public String channelId;

        }

    }

    /**
     * There is no channelId here, so the query covers the whole device.
     */
    public static class RequestData {
        public RequestData() {
            token = "";
            deviceId = "";
        }

        /*
         * 访问token(必填)
         * 主动发现的设备用accessToken,添加的设备用Token
         */
        public String token;
        /*
         * 设备Id(必填)
         */
        public String deviceId;

    }

    @Override
    public boolean build(int reqId) {
        // Serialised at call time under getZoomFocus with the "T" flag.
        return buildApi("getZoomFocus", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
