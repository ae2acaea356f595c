/*
 * Requests cruise heat-map data for one device channel over a time window and maps the reply into
 * string fields. Callers fill the public data bean, then build serialises it and sends it through
 * the generic "pass" route; the fixed method name inside the bean names the operation.
 * createResponse supplies a fresh Response, whose parseData turns the reply JSON into ResponseData
 * with a nested Details.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 获取巡航的热点图
 * 
 */
public class GetHeatMapData extends BaseRequest {

    public GetHeatMapData() {
    }

    @Override
    public BaseResponse createResponse() {
        // Each call makes a new Response, so each reply fills its own object instead of one shared
        // with earlier calls.
        return new Response();
    }

    public static class Response extends BaseResponse {
        @Override
        public void parseData(JSONObject json) {
            // Replaces data as a whole with a bean converted from the reply JSON, so any earlier
            // ResponseData is dropped.
            data = Utils.toBeanByJSON(json, ResponseData.class);
        }

        public ResponseData data;

    }

    public static class ResponseData {
        public ResponseData() {
            // Creating details here means a freshly made ResponseData never holds a null details
            // reference.
            details = new Details();
        }

        public Details details;


        public static class Details {
            public Details() {
                // All six values are strings, including width, height and the min, max and average
                // figures, so they must be parsed before any arithmetic.
                min = "";
                max = "";
                height = "";
                heatData = "";
                average = "";
                width = "";
            }

            public String min;

            public String max;

            public String height;

            public String heatData;

            public String average;

            public String width;
        }
    }

    @Override
    public boolean build(int reqId) {
        // data is serialised at the moment of this call, so set its fields before build; later
        // edits do not change this request.
        return buildApi("pass", Utils.toJSONByBean(data), reqId, "F");
    }

    public static class RequestData {
        public RequestData() {
            // method is final and fixed here, so every request from this class carries
            // getHeatMapData inside the payload sent to the "pass" route.
            method = "getHeatMapData";
            token = "";
            localEndTime = "";
            localBeginTime = "";
            channelId = "";
            utcEndTime = "";
            utcBeginTime = "";
            deviceId = "";
        }

        /* 方法 getHeatMapData */
        public final String method;
        /*
         * 访问token(必填)
         * 主动发现的设备用accessToken,添加的设备用Token
         */
        public String token;
        /**
         * 结束时间(必填) 格式：yyyy-MM-dd HH:mm:ss
         */
        public String localEndTime;
        /**
         * 起始时间(必填)  格式：yyyy-MM-dd HH:mm:ss
         */
        public String localBeginTime;
        /*
         * 通道Id(必填)
         */
        public String channelId;
        /**
         * utc格式结束时间 （选填）
         */
        public String utcEndTime = "";
        /**
         * utc格式起始时间(选填)
         */
        public String utcBeginTime;
        /*
         * 设备Id(必填)
         */
        public String deviceId;
    }

    public RequestData data = new RequestData();

}
