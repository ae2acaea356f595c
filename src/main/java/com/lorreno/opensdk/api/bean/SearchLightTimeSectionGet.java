/*
 * Reads time-section rules for chosen channels of a device via searchLightTimeSectionGet with the
 * "T" argument. The request lists channel numbers as integers. Through Utils.toBeanByJSON, the
 * reply maps into the deviceId and per-channel rule lists, each rule a beginTime, endTime and
 * period held as strings.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SearchLightTimeSectionGet extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("searchLightTimeSectionGet", Utils.toJSONByBean(data), version, "T");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String token = "";

        public String deviceId = "";

        /**
         * Plain integer channel numbers, while the reply keys each entry by an int channelId with
         * its own rule list.
         */
        public List<Integer> channels = new ArrayList<>();
    }

    public static class Response extends BaseResponse {

        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            data = Utils.toBeanByJSON(dataNode, ResponseData.class);
        }
    }

    public static class ResponseData {

        public String deviceId = "";

        public List<ChannelsElement> channels = new ArrayList<>();

        public static class ChannelsElement {

            public int channelId = 0;

            public List<RulesElement> rules = new ArrayList<>();

            public static class RulesElement {

                public String endTime = "";

                public String beginTime = "";

                public String period = "";
            }
        }
    }
}
