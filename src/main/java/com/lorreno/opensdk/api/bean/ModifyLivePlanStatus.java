/*
 * Switches a live-broadcast plan on or off, selected by liveToken. build sends the status and both
 * tokens under modifyLivePlanStatus with the "F" flag, and the reply bean maps no field beyond
 * _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 修改直播记划状态
 * 
 */
public class ModifyLivePlanStatus extends BaseRequest {

    public ModifyLivePlanStatus() {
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
            // status defaults to "", which is neither "stop" nor "plan", so set it before build.
            status = "";
            liveToken = "";
            token = "";
        }

        /*
         * 计划状态：
         * stop：关闭
         * plan：开启
         */
        public String status;
        /*
         * 直播地址Token(必填)
         */
        public String liveToken;
        /*
         * 访问Token(必填)
         * 主动发现的设备用accessToken,添加的设备用Token
         */
        public String token;

    }

    @Override
    public boolean build(int reqId) {
        // Serialised at call time under modifyLivePlanStatus.
        return buildApi("modifyLivePlanStatus", Utils.toJSONByBean(data), reqId, "F");
    }

    public RequestData data = new RequestData();

}
