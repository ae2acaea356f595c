/*
 * Lists a doorbell channel's ringtones and reports which one is active. The request's relateType
 * chooses between the default music list and the camera's own tones. build sends the request under
 * listDoorbellMusic, and the reply becomes ringIndex plus a list of ListElement.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取操作对应的音乐列表
 * 
 */
public class ListDoorbellMusic extends BaseRequest {

    public ListDoorbellMusic() {
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class Response extends BaseResponse {
        @Override
        public void parseData(JSONObject json) {
            // Replaces data, so ringIndex and the list come from the same reply.
            data = Utils.toBeanByJSON(json, ResponseData.class);
        }

        public ResponseData data;

    }

    public static class ResponseData {
        public ResponseData() {
            // The list starts empty; ringIndex is not set here, so it reads 0 on a fresh bean,
            // which is not the -1 custom-tone marker.
            list = new ArrayList<ListElement>();
        }

        /**
         * 当前铃声在列表中的索引，
         * -1表示摄像机自定义铃声模式, 即脉冲模式或者上次设置的铃声不是列表中的铃声
         */
        public int ringIndex;
        /**
         * 铃声列表
         *
         */
        public List<ListElement> list;

        /**
         * index is an int while the other fields are strings; relateType here uses the same
         * "0"/"1" text as the request.
         */
        public static class ListElement {
            public ListElement() {
                state = "";
                type = "";
                relateType = "";
                ringMode = "";
                name = "";
            }

            /**
             * 铃声索引，0-保留，1-20为默认音乐（摄像机端首先需要下载成功），20以上为自定义铃声
             */
            public int index;
            /**
             * 状态
             */
            public String state;
            /**
             * 后缀
             */
            public String type;
            /**
             * 1:摄像机列表返回 0:默认列表
             */
            public String relateType;
            /**
             * 铃声模式
             */
            public String ringMode;
            /**
             * 名称，自定义名称
             */
            public String name;

        }

    }

    /**
     * relateType defaults to "", which matches neither documented value, so set it to "0" or "1"
     * before build.
     */
    public static class RequestData {
        public RequestData() {
            relateType = "";
            channelId = "";
            token = "";
            deviceId = "";
        }

        /*
         * 表示铃声的列表类型
         * 0-默认音乐
         * 1-只返回摄像机自定义铃声
         */
        public String relateType;
        /*
         * 表示通道 ID (必填)
         */
        public String channelId;
        /*
         * 磐云开发平台颁发给集成商的 Token(必填)
         */
        public String token;
        /*
         * 设备 ID(可选)
         */
        public String deviceId;

    }

    @Override
    public boolean build(int reqId) {
        // Serialised at call time under listDoorbellMusic with the "T" flag.
        return buildApi("listDoorbellMusic", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
