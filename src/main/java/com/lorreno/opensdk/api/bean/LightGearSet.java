/*
 * Sets the gear level of one light on a device channel. The caller fills type, value and the
 * channel identifiers, and build serialises them under lightGearSet. The reply bean maps no field
 * beyond _nouse, so data holds nothing else for the caller to read.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 设置灯的档位
 * 
 */
public class LightGearSet extends BaseRequest {

    public LightGearSet() {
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
            // _nouse is the only field of this response bean and is fixed at 0 here.
            this._nouse = 0;
        }

        public int _nouse;


    }

    /**
     * type holds one light type as a string, whereas LightGearList takes a list.
     */
    public static class RequestData {
        public RequestData() {
            type = "";
            token = "";
            // value is text, in the same String form as the value field of LightGearList's gear
            // entries.
            value = "";
            channelId = "";
            deviceId = "";
        }

        /*
         * 灯的类型：  white_light_1(白光灯1，网络摄像机) 目前仅支持白光灯
         */
        public String type;
        /*
         * 访问Token(必填)
         * 主动发现的设备用accessToken,添加的设备用Token
         */
        public String token;
        /*
         * 当前的档位
         */
        public String value;
        /*
         * 通道Id(必填)
         */
        public String channelId;
        /*
         * 设备Id(必填)
         */
        public String deviceId;

    }

    @Override
    public boolean build(int reqId) {
        // Serialised at call time under lightGearSet with the "T" flag.
        return buildApi("lightGearSet", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
