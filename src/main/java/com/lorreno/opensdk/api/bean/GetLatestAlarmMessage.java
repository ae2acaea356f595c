/*
 * Fetches the latest alarm for each requested device, covering its channels and its AP
 * sub-devices. The caller lists devices in data.deviceList, each with the channel and AP ids to
 * query, and build serialises that tree under its own API name. The reply becomes a list with one
 * element per device, each holding separate channel and AP alarm lists. Unlike the "pass"
 * requests, this bean carries no method field.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取最近一次设备、通道、AP的告警信息
 * 
 */
public class GetLatestAlarmMessage extends BaseRequest {

    public GetLatestAlarmMessage() {
    }

    @Override
    public BaseResponse createResponse() {
        return new Response();
    }

    public static class Response extends BaseResponse {
        @Override
        public void parseData(JSONObject json) {
            // The whole alarm tree, including every nested element list, comes from this one
            // conversion of the reply JSON.
            data = Utils.toBeanByJSON(json, ResponseData.class);
        }

        public ResponseData data;

    }

    public static class ResponseData {
        public ResponseData() {
            // Starts as an empty list, so code that iterates a fresh bean sees zero elements
            // rather than a null.
            alarmList = new ArrayList<>();
        }

        /**
         * 查询通道/AP的回参，若全部失败，则alarmList为空
         *
         */
        public List<AlarmListElement> alarmList;

        /**
         * deviceId tells which requested device the two alarm lists of this element belong to.
         */
        public static class AlarmListElement {
            public AlarmListElement() {
                channelAlarms = new ArrayList<>();
                apAlarms = new ArrayList<>();
                deviceId = "";
            }

            /**
             * 告警信息列表
             *
             */
            public List<ChannelAlarmsElement> channelAlarms;

            /**
             * AP alarms are kept apart from channel alarms because they carry an AP id and type
             * instead of channel and picture data.
             */
            public List<ApAlarmsElement> apAlarms;
            /**
             * 设备id
             */
            public String deviceId;

            /**
             * alarmId and unread are primitives that the constructor leaves at 0, and hasLinkage
             * at false, until filled from the reply.
             */
            public static class ApAlarmsElement {
                public ApAlarmsElement() {
                    apId = "";
                    time = "";
                    apType = "";
                    type = "";
                    name = "";
                }

                /**
                 * A long, so alarm ids above the int limit of 2147483647 are held without
                 * overflow.
                 */
                public long alarmId;
                /**
                 * 是否有预览截图，true为有，false为无
                 */
                public boolean hasLinkage;
                /**
                 * AP id
                 */
                public String apId;
                /**
                 * 告警时间
                 */
                public String time;
                /**
                 * AP类型
                 *
                 */
                public String apType;
                /**
                 * 通道告警类型
                 *
                 */
                public String type;
                /**
                 * AP名称
                 */
                public String name;
                /**
                 * An int marker that the constructor does not set, so an element not filled from
                 * the reply reads 0.
                 */
                public int unread;

            }

            /**
             * picUrl is a list because one channel alarm can carry several snapshot links.
             */
            public static class ChannelAlarmsElement {
                public ChannelAlarmsElement() {
                    type = "";
                    picUrl = new ArrayList<>();
                    thumbUrl = "";
                    lrecordStopTime = "";
                    remark = "";
                    token = "";
                    channelId = "";
                    name = "";
                    time = "";
                }

                /**
                 * Also a long, matching the width of ApAlarmsElement.alarmId.
                 */
                public long alarmId;
                /**
                 * 告警类型,详见告警类型支持列表
                 *
                 */
                public String type;
                /**
                 * 告警截图链接
                 *
                 */
                public List<String> picUrl;
                /**
                 * 录像封面下载地址
                 */
                public String thumbUrl;
                /**
                 * 录像结束时间
                 */
                public String lrecordStopTime;
                /**
                 * 告警信息描述 [0-1024]B
                 */
                public String remark;
                /**
                 * 设备token
                 */
                public String token;
                /**
                 * 通道ID
                 */
                public String channelId;
                /**
                 * 设备名称
                 */
                public String name;
                /**
                 * 告警触发时间
                 */
                public String time;
                /**
                 * ListState是否已读对象
                 *
                 */
                public int unread;

            }

        }

    }

    /**
     * One token covers the whole call, and the device list says which channels and APs to query on
     * each device.
     */
    public static class RequestData {
        public RequestData() {
            token = "";
            deviceList = new ArrayList<>();
        }

        /*
         * 访问token(必填)
         * 主动发现的设备用accessToken,添加的设备用Token
         */
        public String token;

        /**
         * Each element becomes one device entry in the serialised request; an empty list sends no
         * devices.
         */
        public List<DeviceListElement> deviceList;

        /**
         * channelIds and apIds are separate lists, so one device can ask for channel and AP alarms
         * in the same request.
         */
        public static class DeviceListElement {
            public DeviceListElement() {
                apIds = new ArrayList<>();
                channelIds = new ArrayList<>();
                deviceId = "";
            }

            /**
             * AP通道Id列表，取值范围为 [0-64]
             *
             */
            public List<String> apIds;

            /**
             * Channel ids to query on this device, held as strings.
             */
            public List<String> channelIds;
            /**
             * 设备Id(必填)
             */
            public String deviceId;

        }

    }

    @Override
    public boolean build(int reqId) {
        // Serialises the whole request tree at call time under the getLatestAlarmMessage API name
        // with the "T" flag.
        return buildApi("getLatestAlarmMessage", Utils.toJSONByBean(data), reqId, "T");
    }

    public RequestData data = new RequestData();

}
