/*
 * Reads the on-duration template list for one light type on a device, plus the index of the entry
 * in force. The request names the light type and the device, build sends them under lightTimeGet,
 * and the reply becomes a current index and a list of index/time pairs.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取灯的开启时长列表
 * 
 */
public class LightTimeGet extends BaseRequest {

    public LightTimeGet() {
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class Response extends BaseResponse {
        @Override
        public void parseData(JSONObject json) {
            // Replaces data, so the current index and the values list always come from the same
            // reply.
            data = Utils.toBeanByJSON(json, ResponseData.class);
        }

        public ResponseData data;

    }

    public static class ResponseData {
        public ResponseData() {
            // index is a String and is "" when the device has no matching list, so test for ""
            // before parsing it as a number.
            index = "";
            values = new ArrayList<>();
        }

        /**
         * 当前对应列表中的索引,不存在对应列表时，此字段为""
         */
        public String index;
        /**
         * 维灯的开启时长列表以一个模板的方式来设置的。开启时长列表是将一天24小时的时间段按照通5分钟一个时间段来划分，得到一个标准线。用户打开灯的开启时长时，以标准线为标准来划分具体的时间段。
         *
         */
        public List<ValuesElement> values;

        /**
         * Each entry pairs a list index with a time code; both are strings, and the time code is
         * numeric text.
         */
        public static class ValuesElement {
            public ValuesElement() {
                index = "";
                time = "";
            }

            /**
             * 索引
             */
            public String index;
            /**
             * 灯的开启时间段:
             * 0-75:全天关闭灯
             * 76-163:20:00-07:00开启
             * 164-240:全天开启灯
             */
            public String time;

        }

    }

    /**
     * There is no channelId here; unlike the other light requests, this one is addressed by device
     * and light type only.
     */
    public static class RequestData {
        public RequestData() {
            type = "";
            token = "";
            deviceId = "";
        }

        /*
         * 灯的类型： white_light_1(白光灯1，网络摄像机)  ir_light_1(红外灯)
         */
        public String type;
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
        // Serialised at call time under lightTimeGet with the "T" flag.
        return buildApi("lightTimeGet", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
