/*
 * Changes the schedule of one live-broadcast plan, identified by liveToken. build sends the fields
 * under modifyLivePlan with the "F" flag, and the reply bean maps no field beyond _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 修改直播计划的详细参数
 * 
 */
public class ModifyLivePlan extends BaseRequest {

    public ModifyLivePlan() {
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
     * endTime is a date and beginTime a time of day; period is a comma list of weekday numbers, so
     * "1,2,3,4,5" names five days. The optional fields stay "" unless set.
     */
    public static class RequestData {
        public RequestData() {
            liveToken = "";
            token = "";
            endTime = "";
            beginTime = "";
            period = "";
        }

        /*
         * 直播地址Token(必填)
         */
        public String liveToken;
        /*
         * 访问Token(必填)
         * 主动发现的设备用accessToken,添加的设备用Token
         */
        public String token;
        /*
         * 计划结束时间(选填) 格式YYYY-MM-DD
         */
        public String endTime;
        /*
         * 计划开始时间(选填) 格式HH:mm:ss
         */
        public String beginTime;
        /*
         * 周计划，格式：weekday1,weekday2，如：1,2,3,4,5(选填)
         */
        public String period;

    }

    @Override
    public boolean build(int reqId) {
        // Serialised at call time, so set every field to be changed before calling build.
        return buildApi("modifyLivePlan", Utils.toJSONByBean(data), reqId, "F");
    }

    public RequestData data = new RequestData();

}
