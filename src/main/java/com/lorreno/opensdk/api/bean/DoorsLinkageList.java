/*
 * Sends one bell id and a token under "doorsLinkageList" and reads back a list of door id and door
 * name pairs. This is the reverse direction of the linkage add and delete requests, which send
 * bell ids for one door. parseData builds the list from the reply, one InfosElement per entry.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DoorsLinkageList extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public DoorsLinkageList() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("doorsLinkageList", Utils.toJSONByBean(data), id, "T");
    }

    public static class Response extends BaseResponse {
        public ResponseData data;

        @Override
        public void parseData(JSONObject jsonObject) {
            this.data = Utils.toBeanByJSON(jsonObject, ResponseData.class);
        }
    }

    public static class RequestData {
        public String token = "";
        public String bellId = "";
    }

    public static class ResponseData {
        /**
         * Empty at construction, so a new ResponseData never holds a null list.
         */
        public List<InfosElement> infos = new ArrayList<>();

        /**
         * Static nested type, so it can be instantiated without an enclosing ResponseData.
         */
        public static class InfosElement {
            public String doorId = "";
            public String doorName = "";
        }
    }

}
