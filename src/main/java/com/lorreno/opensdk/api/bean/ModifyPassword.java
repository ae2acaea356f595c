/*
 * Changes a device's password from oldPassword to newPassword. The request bean carries a fixed
 * method name, build sends it through the generic "pass" route with the "F" flag, and the reply
 * bean maps no field beyond _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 修改设备密码
 * 
 */
public class ModifyPassword extends BaseRequest {

    public ModifyPassword() {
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
            newPassword = "";
            // Final and set once, so the payload always names modifyPassword.
            method = "modifyPassword";
            oldPassword = "";
            deviceId = "";
        }

        /*
         * 访问token(必填)
         * 主动发现的设备用accessToken,添加的设备用Token
         */
        public String token;
        /*
         * 新密码(必填)
         */
        public String newPassword;
        /* 方法 modifyPassword */
        public final String method;
        /*
         * 旧密码(必填)
         */
        public String oldPassword;
        /*
         * 设备Id(必填)
         */
        public String deviceId;

    }

    @Override
    public boolean build(int reqId) {
        // Both passwords travel inside data, which is serialised at the moment of this call.
        return buildApi("pass", Utils.toJSONByBean(data), reqId, "F");
    }

    public RequestData data = new RequestData();

}
