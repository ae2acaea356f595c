/*
 * Renames a preset point on a device channel from oldName to newName. The request bean carries a
 * fixed method name, build sends it through the generic "pass" route, and the reply bean maps no
 * field beyond _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 修改预置点名称接口
 * 
 */
public class ModifyCollection extends BaseRequest {

    public ModifyCollection() {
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
            token = "";
            newName = "";
            oldName = "";
            channelId = "";
            // method is final and assigned once here, so every request from this class carries
            // modifyCollection.
            method = "modifyCollection";
            deviceId = "";
        }

        /*
         * 访问token(必填)
         * 主动发现的设备用accessToken,添加的设备用Token
         */
        public String token;
        /*
         * 新名称(必填)
         */
        public String newName;
        /*
         * 旧名称(必填)
         */
        public String oldName;
        /*
         * 通道Id(必填)
         */
        public String channelId;
        /* 方法 modifyCollection */
        public final String method;
        /*
         * 设备Id(必填)
         */
        public String deviceId;

    }

    @Override
    public boolean build(int reqId) {
        // data is serialised at call time, so set both names and the channel first.
        return buildApi("pass", Utils.toJSONByBean(data), reqId, "F");
    }

    public RequestData data = new RequestData();

}
