/*
 * Builds a "pass" request whose final method field names getCruiseConfig, for one device channel
 * and token. The reply is parsed into three levels: ResponseData holds the echoed channel and
 * device ids and one CruisePlan. That CruisePlan holds a path, mode and name, a list of
 * CollectionElement entries each with a name and an int stayTime, and a list of CruisesElement
 * time windows. Every nested bean and list is created at construction.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetCruiseConfig extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public GetCruiseConfig() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("pass", Utils.toJSONByBean(data), id, "F");
    }

    public static class Response extends BaseResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonObject) {
            this.data = Utils.toBeanByJSON(jsonObject, ResponseData.class);
        }
    }

    public static class RequestData {
        /**
         * Final and fixed, so every instance sends the same method value.
         */
        public final String method = "getCruiseConfig";
        public String channelId = "";
        public String token = "";
        public String deviceId = "";
    }

    public static class ResponseData {
        public String channelId = "";
        /**
         * Created eagerly, so a new ResponseData never has a null cruisePlan.
         */
        public CruisePlan cruisePlan = new CruisePlan();
        public String deviceId = "";

        public static class CruisePlan {
            public String cruisePath = "";
            /**
             * Both lists start empty rather than null.
             */
            public List<CollectionElement> collection = new ArrayList<>();
            public String mode = "";
            public List<CruisesElement> cruises = new ArrayList<>();
            public String cruiseName = "";

            public static class CollectionElement {
                /**
                 * An int that defaults to 0; no unit is defined in this class.
                 */
                public int stayTime;
                public String name = "";
            }

            public static class CruisesElement {
                /**
                 * Begin time, end time and period are kept as Strings, so nothing here parses or
                 * orders them.
                 */
                public String endTime = "";
                public String beginTime = "";
                public String period = "";
            }
        }

    }

}
