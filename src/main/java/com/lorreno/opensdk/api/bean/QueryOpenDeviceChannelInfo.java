/*
 * Queries devices and their channels through the pass route with the "F" argument, and the final
 * method field in data names the operation. The reply has the same shape as in
 * QueryBaseDeviceChannelInfo, but it uses its own nested classes, so results from the two cannot
 * be mixed without copying.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QueryOpenDeviceChannelInfo extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("pass", Utils.toJSONByBean(data), version, "F");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String token = "";

        public final String method = "queryOpenDeviceChannelInfo";

        /**
         * A single String, not a list as in P2pDeviceAlarmConfigQuery, so callers must supply the
         * whole value as one string.
         */
        public String deviceIds = "";
    }

    public static class Response extends BaseResponse {

        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            data = Utils.toBeanByJSON(dataNode, ResponseData.class);
        }
    }

    public static class ResponseData {

        public List<DevicesElement> devices = new ArrayList<>();

        public static class DevicesElement {

            public String status = "";

            public String deviceId = "";

            public List<ChannelsElement> channels = new ArrayList<>();

            public static class ChannelsElement {

                public String status = "";

                public String channelId = "";

                public String channelName = "";
            }
        }
    }
}
