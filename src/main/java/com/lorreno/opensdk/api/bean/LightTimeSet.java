/*
 * Sets the on-duration of one light type on a device, either by an index into the list
 * LightTimeGet returns or by a named mode. build sends the fields under lightTimeSet, and the
 * reply bean maps no field beyond _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 设置灯的开启时长
 * 
 */
public class LightTimeSet extends BaseRequest {

    public LightTimeSet() {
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

    public static class RequestData {
        public RequestData() {
            // index takes either a numeric index such as "2" or a mode word such as "allon", both
            // as strings.
            index = "";
            type = "";
            token = "";
            deviceId = "";
        }

        /*
         * 灯的开启时长列表中的索引或是类型：
         * 索引取值范围[0-3]
         * 全天关闭灯:alloff
         * 20:00-07:00开启:20toOff
         * 全天开启灯:allon
         */
        public String index;
        /*
         * 灯的类型： white_light_1(白光灯 1，网络摄像机) ir_light_1(红外灯)
         */
        public String type;
        /*
         * 访问Token(必填)
         * 主动发现的设备用accessToken，添加的设备用Token
         */
        public String token;
        /*
         * 设备Id(必填)
         */
        public String deviceId;

    }

    @Override
    public boolean build(int reqId) {
        // Serialised at call time under lightTimeSet with the "T" flag.
        return buildApi("lightTimeSet", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
