/*
 * Lists the work modes available for a light on a device channel and the index of the active mode.
 * The request names the light type and the channel, build sends them under lightWorkModeList, and
 * the reply becomes a current index and a list of index/mode pairs.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取灯的工作模式列表
 *
 */
public class LightWorkModeList extends BaseRequest {

    public LightWorkModeList() {
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class Response extends BaseResponse {
        @Override
        public void parseData(JSONObject json) {
            // Rebuilds data from the reply, so the index and the list stay consistent with each
            // other.
            data = Utils.toBeanByJSON(json, ResponseData.class);
        }

        public ResponseData data;

    }

    public static class ResponseData {
        public ResponseData() {
            // Holds "" when no list applies, so guard against it before parsing a number.
            index = "";
            // Starts empty, so a fresh bean iterates zero times.
            values = new ArrayList<>();
        }

        /**
         * 当前对应列表中的索引,不存在对应列表时，此字段为""
         */
        public String index;
        /**
         * 灯的工作模式列表中:
         * 手动灯:mamual
         * 智能联动，白天是手动灯，夜晚是全彩灯:smart_white
         * 智能联动，白天关闭灯，夜晚是全彩灯:smart_colorful
         */
        public List<ValuesElement> values;

        /**
         * Each entry pairs a list index with a mode string such as smart_white; LightWorkModeSet
         * accepts either of the two.
         */
        public static class ValuesElement {
            public ValuesElement() {
                index = "";
                mode = "";
            }

            /**
             * 索引取值范围[0-3]
             */
            public String index;
            /**
             * 灯的模式
             */
            public String mode;

        }

    }

    /**
     * Same shape as LightGearList's request, except that type is a single string.
     */
    public static class RequestData {
        public RequestData() {
            type = "";
            channelId = "";
            token = "";
            deviceId = "";
        }

        /*
         * 灯的类型： white_light_1(白光灯1，网络摄像机) 目前仅支持白光灯
         */
        public String type;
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
        // Serialised at call time under lightWorkModeList with the "T" flag.
        return buildApi("lightWorkModeList", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
