/*
 * Fetches the live-stream entries of one device channel, one entry per resolution stream id. The
 * caller sets token, deviceId and channelId in data, build serialises them under the
 * getLiveStreamInfo API name, and the reply's streams array becomes a list of StreamsElement.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取单个通道使用的直播流url
 * 
 */
public class GetLiveStreamInfo extends BaseRequest {

    public GetLiveStreamInfo() {
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class Response extends BaseResponse {
        @Override
        public void parseData(JSONObject json) {
            // Rebuilds data from the reply, so streams from an earlier reply are discarded.
            data = Utils.toBeanByJSON(json, ResponseData.class);
        }

        public ResponseData data;

    }

    public static class ResponseData {
        public ResponseData() {
            // Starts empty, so callers can loop over streams on a bean that has not been parsed.
            streams = new ArrayList<>();
        }

        /**
         * 直播流信息
         *
         */
        public List<StreamsElement> streams;

        /**
         * streamId is an int code while status is text; a stopped stream has status "stop" and an
         * empty hls, so check status before using hls.
         */
        public static class StreamsElement {
            public StreamsElement() {
                liveToken = "";
                status = "";
                hls = "";
            }

            /**
             * 分辨率编码:
             * 1-高清
             * 2-标清
             * 3-流畅
             */
            public int streamId;
            /**
             * 直播地址token
             */
            public String liveToken;
            /**
             * 直播状态：
             * ing：直播中
             * stop：已停止
             */
            public String status;
            /**
             * hls格式直播地址，停止时该地址为空
             */
            public String hls;

        }

    }

    /**
     * All three fields are required and together identify one channel on one device; each starts
     * as "".
     */
    public static class RequestData {
        public RequestData() {
            channelId = "";
            token = "";
            deviceId = "";
        }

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
        // Serialised at call time under the getLiveStreamInfo name with the "T" flag.
        return buildApi("getLiveStreamInfo", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
