/*
 * Queries device and channel status through the shared pass route rather than a route named after
 * the operation. build sends data, whose final method field names the operation, through
 * Utils.toJSONByBean to buildApi with the "F" argument. parseData maps the reply into devices,
 * each with a status, a deviceId and a list of channels carrying their own status, id and name.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QueryBaseDeviceChannelInfo extends BaseRequest {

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

        /**
         * Final, so every request of this class carries the same operation name. Because the route
         * is the shared pass, this is the only value in the request that names the operation.
         */
        public final String method = "queryBaseDeviceChannelInfo";

        public String deviceId = "";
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
