/*
 * Fetches the live-broadcast list, either whole or one page of it. Only a token and an optional
 * range go into the request, and build sends them under liveList with the "F" flag. The reply
 * becomes a count and a list of broadcasts, and each broadcast carries its plan jobs and its
 * per-resolution streams. One conversion of the reply JSON maps the whole tree.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取直播列表
 * 
 */
public class LiveList extends BaseRequest {

    public LiveList() {
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class Response extends BaseResponse {
        @Override
        public void parseData(JSONObject json) {
            // A single conversion fills the count and the full nested tree of broadcasts, jobs and
            // streams.
            data = Utils.toBeanByJSON(json, ResponseData.class);
        }

        public ResponseData data;

    }

    public static class ResponseData {
        public ResponseData() {
            // count is set to 0 and lives to an empty list, so a fresh bean reads as an empty
            // page.
            count = 0;
            lives = new ArrayList<>();
        }

        /**
         * 列表数量
         */
        public int count;
        /**
         * 直播列表对象
         *
         */
        public List<LivesElement> lives;

        /**
         * Each broadcast is identified by liveToken, the same kind of token that ModifyLivePlan
         * and ModifyLivePlanStatus take as input.
         */
        public static class LivesElement {
            public LivesElement() {
                // The numeric codes default to 0, which for liveType is a listed value but for
                // liveStatus matches none of the states 1 to 4; the nested lists start empty.
                coverUpdate = 0;
                liveStatus = 0;
                liveType = 0;
                job = new ArrayList<>();
                liveToken = "";
                streams = new ArrayList<>();
                channelId = "";
                deviceId = "";
            }

            /**
             * 封面是否需要刷新:
             *	1:是
             *	0:否
             */
            public int coverUpdate;
            /**
             * 直播状态： 1:空闲 2:直播中 3:计划直播中 4:已停止
             */
            public int liveStatus;
            /**
             * 0:非计划单次直播 1:计划单次直播 2:计划每天直播 3:计划工作日直播 4:计划周末直播 5:计划周一直播 6:计划周二直播 7:计划周三直播 8:计划周四直播 9:计划周五直播 10:计划周六直播 11:计划周日直播 12:计划月每天直播
             */
            public int liveType;
            /**
             * 直播计划列表
             */
            public List<JobElement> job;
            /**
             * 直播地址token
             */
            public String liveToken;
            /**
             * 视频码流信息
             */
            public List<StreamsElement> streams;
            /**
             * 通道Id
             */
            public String channelId;
            /**
             * 设备Id
             */
            public String deviceId;

            /**
             * One plan window: period is text counted in minutes, so "30" means half an hour, and
             * status stays false on a fresh element.
             */
            public static class JobElement {
                public JobElement() {
                    beginTime = "";
                    period = "";
                    endTime = "";
                }

                /**
                 * 计划是否已开始 true:计划已开始 false：计划未开始
                 */
                public boolean status;
                /**
                 * 计划开始时间
                 */
                public String beginTime;
                /**
                 * 计划时长，单位为分钟
                 */
                public String period;
                /**
                 * 计划结束时间
                 */
                public String endTime;

            }

            /**
             * One resolution of a broadcast; hls is empty once the broadcast has stopped, so check
             * liveStatus before playing it.
             */
            public static class StreamsElement {
                public StreamsElement() {
                    hls = "";
                    coverUrl = "";
                }

                /**
                 * 分辨率编码:
                 * 1-高清
                 * 2-标清
                 * 3-流畅
                 */
                public int streamId;
                /**
                 * hls格式直播地址，停止时该地址为空
                 */
                public String hls;
                /**
                 * 封面的url
                 */
                public String coverUrl;

            }

        }

    }

    /**
     * Carries only a token and an optional paging range, with no device or channel filter.
     */
    public static class RequestData {
        public RequestData() {
            token = "";
            // queryRange defaults to ""; a page such as "0-199" covers entries 0 through 199,
            // which is 200 entries, the stated maximum.
            queryRange = "";
        }

        /*
         * 访问Token(必填)
         * 主动发现的设备用accessToken,添加的设备用Token
         */
        public String token;
        /*
         * 分页显示时直播条目范围。格式：起始序号，结束序号，例如0-199。最大200条。(可选)
         */
        public String queryRange;

    }

    @Override
    public boolean build(int reqId) {
        // data is serialised at call time under liveList with the "F" flag.
        return buildApi("liveList", Utils.toJSONByBean(data), reqId, "F");
    }

    public RequestData data = new RequestData();

}
