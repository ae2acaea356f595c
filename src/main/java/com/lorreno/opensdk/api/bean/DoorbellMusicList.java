/*
 * Builds the "doorbellMusicList" call for one device and token, and parses a reply that holds an
 * int ringIndex plus a list of entries, each with an int index and a name. parseData builds a
 * fresh ResponseData from the reply JSON, including one ListElement for each list entry.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DoorbellMusicList extends BaseRequest {

    public RequestData data;

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public DoorbellMusicList() {
        data = new RequestData();
    }

    @Override
    public boolean build(int id) {
        return buildApi("doorbellMusicList", Utils.toJSONByBean(data), id, "T");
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
        public String deviceId = "";
    }

    public static class ResponseData {
        public int ringIndex;
        /**
         * Initialised to an empty ArrayList when the bean is constructed, so a new ResponseData
         * never starts with a null list.
         */
        public List<ListElement> list = new ArrayList<>();

        /**
         * Declared static, so it can be created without an enclosing ResponseData instance.
         */
        public static class ListElement {
            public int index;
            public String name = "";
        }
    }

}
