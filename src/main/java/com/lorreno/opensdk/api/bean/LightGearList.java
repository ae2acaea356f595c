/*
 * Lists the brightness gear levels for lights on a device channel. The caller names the light
 * types as a list in the request, build serialises it under lightGearList, and the reply becomes a
 * list in which each entry pairs a light type with its current gear.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取灯的档位列表
 *
 */
public class LightGearList extends BaseRequest {

    public LightGearList() {
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class Response extends BaseResponse {
        @Override
        public void parseData(JSONObject json) {
            // Rebuilds the whole gear list from the reply.
            data = Utils.toBeanByJSON(json, ResponseData.class);
        }

        public ResponseData data;

    }

    public static class ResponseData {
        public ResponseData() {
            // Starts empty, so a fresh bean iterates zero times.
            gear = new ArrayList<>();
        }

        /**
         * 灯档位列表
         *
         */
        public List<GearElement> gear;

        /**
         * Both the gear level and the light type are strings.
         */
        public static class GearElement {
            public GearElement() {
                value = "";
                type = "";
            }

            /**
             * 当前的档位
             */
            public String value;
            /**
             * 灯的类型
             */
            public String type;

        }

    }

    /**
     * type is a list here, whereas LightGearSet takes a single string, so several light types can
     * be named at once; add entries to the list created here.
     */
    public static class RequestData {
        public RequestData() {
            type = new ArrayList<>();
            channelId = "";
            token = "";
            deviceId = "";
        }

        /*
         * 灯的类型： white_light_1(白光灯1，网络摄像机) 目前仅支持白光灯
         */
        public List<String> type;
        /*
         * 通道Id(必填)
         */
        public String channelId;
        /*
         * 访问Token(必填)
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
        // Serialised at call time under lightGearList with the "T" flag.
        return buildApi("lightGearList", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
