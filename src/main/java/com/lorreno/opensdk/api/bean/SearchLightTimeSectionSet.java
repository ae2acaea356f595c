/*
 * Writes time-section rules per channel with searchLightTimeSectionSet, the counterpart of
 * SearchLightTimeSectionGet. Callers fill channels with rules, and build serializes data with
 * Utils.toJSONByBean for buildApi with the "T" argument. The reply maps into a ResponseData
 * holding only the int _nouse.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchLightTimeSectionSet extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("searchLightTimeSectionSet", Utils.toJSONByBean(data), version, "T");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String token = "";

        /**
         * The nested ChannelsElement and RulesElement have the same fields as those in
         * SearchLightTimeSectionGet.ResponseData but are distinct classes, so rules read from a
         * get reply must be copied field by field before sending.
         */
        public List<ChannelsElement> channels = new ArrayList<>();

        public String deviceId = "";

        public static class ChannelsElement {

            public int channelId = 0;

            public List<RulesElement> rules = new ArrayList<>();

            public static class RulesElement {

                public String beginTime = "";

                public String endTime = "";

                public String period = "";
            }
        }
    }

    public static class Response extends BaseResponse {

        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            data = Utils.toBeanByJSON(dataNode, ResponseData.class);
        }
    }

    public static class ResponseData {

        public int _nouse;
    }
}
