/*
 * Builds the p2pDeviceAlarmConfigQuery request for a list of device ids and maps the reply into
 * per-device config lists. build serializes data through Utils.toJSONByBean and passes it to
 * buildApi with the "T" argument. createResponse gives the Response whose parseData fills
 * ResponseData from the reply's data node.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class P2pDeviceAlarmConfigQuery extends BaseRequest {

    public RequestData data = new RequestData();

    @Override
    public boolean build(int version) {
        return buildApi("p2pDeviceAlarmConfigQuery", Utils.toJSONByBean(data), version, "T");
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class RequestData {

        public String token = "";

        /**
         * Starts as an empty list, so ids can be added without a null check.
         */
        public List<String> deviceIds = new ArrayList<>();
    }

    public static class Response extends BaseResponse {

        public ResponseData data;

        @Override
        public void parseData(JSONObject dataNode) {
            data = Utils.toBeanByJSON(dataNode, ResponseData.class);
        }
    }

    public static class ResponseData {

        /**
         * Each element pairs a deviceId with its configs, and each config holds a code and its
         * Indexs integers.
         */
        public List<DeviceListElement> deviceList = new ArrayList<>();

        public static class DeviceListElement {

            public String deviceId = "";

            public List<ConfigsElement> configs = new ArrayList<>();

            public static class ConfigsElement {

                public String code = "";

                public List<Integer> Indexs = new ArrayList<>();

            }
        }
    }
}
