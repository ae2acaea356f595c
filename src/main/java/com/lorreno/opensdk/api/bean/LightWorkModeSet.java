/*
 * Sets the work mode of a light on a device channel, either by list index or by mode name. build
 * serialises the fields under lightWorkModeSet, and the reply bean maps no field beyond _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 设置灯的工作模式
 *
 */
public class LightWorkModeSet extends BaseRequest {

    public LightWorkModeSet() {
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
            // The only field of the response bean, fixed at 0.
            this._nouse = 0;
        }

        public int _nouse;


    }

    /**
     * index may hold an index from LightWorkModeList, such as "1", or a mode string copied exactly
     * from that list, spelling included, such as mamual.
     */
    public static class RequestData {
        public RequestData() {
            type = "";
            index = "";
            channelId = "";
            token = "";
            deviceId = "";
        }

        /*
         * 灯的类型： white_light_1(白光灯1，网络摄像机)  目前仅支持白光灯
         */
        public String type;
        /*
         * 灯的模式列表中的索引或是模式
         / light_mode_list中index取值范围[0-3]
         / 手动灯:mamual
         / 智能联动，白天是手动灯，夜晚是全彩灯:smart_white
         / 智能联动，白天关闭灯，夜晚是全彩灯:smart_colorful
         */
        public String index;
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
        // Serialised at call time under lightWorkModeSet with the "T" flag.
        return buildApi("lightWorkModeSet", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
