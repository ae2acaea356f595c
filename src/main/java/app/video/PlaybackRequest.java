/*
 * Builds the JSON text that describes one playback session to the lower player layer. The
 * constructor that is called decides which of six request kinds is stored in request, and toJson
 * passes the call on to that object. Every kind writes the same top-level shape: a className, the
 * token, fixed flags and context, then a nested object keyed by the same className that holds the
 * kind's own parameters. The RTSP, HTTP and cloud kinds also write a stream save directory, read
 * from the SDK utility at the moment toJson runs.
 */
package app.video;

import com.lorreno.opensdk.LCOpenSDK_Utils;

/**
 * 播放请求类：
 * 创建播放请求
 */
public class PlaybackRequest {

    /**
     * Set once by whichever constructor runs. The six constructors differ only in which subclass
     * they build. The subclasses are inner classes, so each instance is created against this
     * PlaybackRequest.
     */
    public final BaseRequest2 request;

    /*
     * 设备直播请求
     */
    public PlaybackRequest(String token, int channel, int streamType, long loginHandle, String deviceSN, String userName, String password) {
        // Live stream from a device reached through a login handle. Only the device kinds carry a
        // login handle, and they write it as a quoted string.
        request = new DirectLiveRequest( token, channel, streamType, loginHandle, deviceSN, userName, password);
    }

    /*
     * 设备回播请求
     */
    public PlaybackRequest(String token, int channel, int streamType, long loginHandle, String deviceSN, String userName, String password, long beginTime, long endTime, int recordType) {
        // The beginTime argument goes into the subclass's startTime field and comes out under the
        // key "startTime".
        request = new DirectPlaybackRequest( token, channel, streamType, loginHandle, deviceSN, userName, password, beginTime, endTime, recordType);
    }

    /*
     * RTSP 直播请求
     */
    public PlaybackRequest(String token, String rtspURL, String userName, String password, int encryptType, String psk, double offsetTime, String deviceSN, int channelID, int streamType, boolean isForceMTS) {
        // offsetTime fills the subclass's startTime slot, so the live RTSP JSON carries it under
        // "startTime" as a double, e.g. 0 becomes 0.0.
        request = new RtspLiveRequest( token, rtspURL, userName, password, encryptType, psk, offsetTime, deviceSN, channelID, streamType, isForceMTS);
    }

    /*
     * RTSP 回播请求
     */
    public PlaybackRequest(String token, String rtspURL, String userName, String password, int encryptType, String psk, double offsetTime, boolean isReverse, int speed, String deviceSN, int channelID, int streamType, boolean isForceMTS, long startTime, long endTime, String fileId) {
        // startTime and endTime arrive as the subclass's beginTime and endTime and are written
        // under those names inside rtspExtInfo. offsetTime keeps its own key.
        request = new RtspPlaybackRequest( token, rtspURL, userName, password, encryptType, psk, offsetTime, isReverse, speed, deviceSN, channelID, streamType, isForceMTS, startTime, endTime, fileId);
    }

    /*
     * HTTP  直播/回播 请求
     */
    public PlaybackRequest(String token, boolean isPlayback, String httpURL, String username, String password, int encrypt, String psk, double startTime, String deviceSN, String callbackURL, int sharedLinkMode, String handleKey,  boolean isTls) {
        // One subclass covers both live and playback: isPlayback only chooses between the
        // HttpPBCamera and HttpRTCamera names. The startTime argument is stored as offsetTime.
        request = new HttpRequest(token, isPlayback, httpURL, username, password, encrypt, psk, startTime, deviceSN, callbackURL, sharedLinkMode, handleKey, isTls);
    }

    /*
     * CLOUD 云实例播放请求
     */
    public PlaybackRequest(String token, String m3uUrl, String slicePrefix, int encryptType, String psk, int startTime, int timeout, int protoType, int speed, String deviceSN, int channelID, String recordId, int recordType, String password) {
        // The m3uUrl argument goes into the shared address field and is written back out as
        // "m3uUrl". startTime here is an int, unlike the double offsets of the RTSP and HTTP
        // kinds.
        request = new CloudPlaybackRequest( token, m3uUrl, slicePrefix, encryptType, psk, startTime, timeout, protoType, speed, deviceSN, channelID, recordId, recordType, password);
    }

    /**
     * 转json格式便于底层理解
     */
    public String toJson() {
        // The text is rebuilt on every call from the public fields of request, so any change made
        // to those fields after construction shows up in the next result.
        return request.toJson();
    }



    /// class define

    public abstract class BaseRequest2 {

        /**
         * Every subclass writes this inside quotes at the top level. String concatenation turns a
         * null token into "token":"null".
         */
        public String token;
        /**
         * Holds the stream URL for the RTSP and cloud kinds. The device and HTTP kinds never set
         * or read it.
         */
        public String address;
        // 未赋值，输出为 "null"
        public String context;

        /**
         * Each implementation must return one complete JSON object. Its final three braces close
         * the extension object, the kind's own object and the top level, in that order.
         */
        public abstract String toJson();
    }

    /**
     * 设备直播播放请求
     */
    public class DirectLiveRequest extends BaseRequest2 {

        public int channel;
        public int streamType;

        public long loginHandle;
        public String deviceSN;

        public String userName;
        public String password;

        public DirectLiveRequest(String token, int channel, int streamType, long loginHandle, String deviceSN, String userName, String password) {
            this.token = token;
            this.channel = channel;
            this.streamType = streamType;
            this.loginHandle = loginHandle;
            this.deviceSN = deviceSN;
            this.userName = userName;
            this.password = password;
        }

        @Override
        public String toJson() {
            // The className written here is used again below as the key of the nested parameter
            // object.
            StringBuilder stringBuilder = new StringBuilder("{\"className\":\"DirectRTCamera\",");

            stringBuilder.append("\"token\":\"" + token + "\",");

            // These two flags are fixed at false for every kind. The device kinds, unlike the
            // others, write no streamSaveDirectory or useAVSyncByAudioTimeStamp.
            stringBuilder.append("\"useMiniMemory\":false,");
            stringBuilder.append("\"isEnableLargePicAdjustment\":false,");
            stringBuilder.append("\"context\":\"").append(context).append("\",");

            stringBuilder.append("\"DirectRTCamera\":");
            stringBuilder.append("{");

            stringBuilder.append("\"channel\":").append(channel).append(",");
            stringBuilder.append("\"streamType\":").append(streamType).append(",");
            // Example: loginHandle 5 gives "loginHandle":"5", a string, while channel 1 gives
            // "channel":1, a number.
            stringBuilder.append("\"loginHandle\":\"").append(loginHandle).append("\",");
            stringBuilder.append("\"loginExtInfo\":{");
            stringBuilder.append("\"deviceSN\":\"").append(deviceSN).append("\",");
            stringBuilder.append("\"userName\":\"").append(userName).append("\",");
            // pwd is the last member of loginExtInfo, so it takes no trailing comma. The three
            // braces that follow close loginExtInfo, DirectRTCamera and the outer object.
            stringBuilder.append("\"pwd\":\"").append(password).append("\"");

            stringBuilder.append("}}}");

        return stringBuilder.toString();
        }
    }

    /**
     * 设备回播播放请求
     */
    public class DirectPlaybackRequest extends BaseRequest2 {

        public int channel;
        public int streamType;

        public long loginHandle;
        public String deviceSN;

        public String userName;
        public String password;

        public long startTime;
        public long endTime;

        public int recordType;

        public DirectPlaybackRequest(String token, int channel, int streamType, long loginHandle,
                                     String deviceSN, String userName, String password, long beginTime, long endTime, int recordType) {
            this.token = token;
            this.channel = channel;
            this.streamType = streamType;
            this.loginHandle = loginHandle;
            this.deviceSN = deviceSN;
            this.userName = userName;
            this.password = password;
            // Constructor parameter beginTime is kept in startTime and emitted under that name.
            this.startTime = beginTime;
            this.endTime = endTime;
            this.recordType = recordType;
        }

        @Override
        public String toJson() {
            StringBuilder stringBuilder = new StringBuilder("{\"className\":\"DirectPBCamera\",");

            stringBuilder.append("\"token\":\"" + token + "\",");

            // The comma is placed at the start of the next append rather than the end of this one.
            // The resulting text matches the other kinds.
            stringBuilder.append("\"useMiniMemory\":false");
            stringBuilder.append(",\"isEnableLargePicAdjustment\":false,");

            stringBuilder.append("\"context\":\"").append(context).append("\",");

            stringBuilder.append("\"DirectPBCamera\":");
            stringBuilder.append("{");
            stringBuilder.append("\"channel\":").append(channel).append(",");
            stringBuilder.append("\"streamType\":").append(streamType).append(",");
            stringBuilder.append("\"loginHandle\":\"").append(loginHandle).append("\",");

            stringBuilder.append("\"loginExtInfo\":{");
            stringBuilder.append("\"deviceSN\":\"").append(deviceSN).append("\",");
            stringBuilder.append("\"userName\":\"").append(userName).append("\",");
            stringBuilder.append("\"pwd\":\"").append(password).append("\",");
            // Unlike the live device kind, the time range and record type go inside loginExtInfo,
            // written as plain unquoted numbers.
            stringBuilder.append("\"startTime\":").append(startTime).append(",");
            stringBuilder.append("\"endTime\":").append(endTime).append(",");
            stringBuilder.append("\"recordType\":").append(recordType).append("}}}");
         return stringBuilder.toString();
        }
    }

    /**
     * RTSP 直播播放请求
     */
    public class RtspLiveRequest extends BaseRequest2 {

        /**
         * These start as empty strings, but the constructor always overwrites them. A null
         * argument therefore still ends up null and prints as "null".
         */
        public String username = "";
        public String password = "";

        public String deviceSN = "";
        public int encryptType;
        public String psk;
        public double startTime;

        public int channelId;
        public int streamType;
        public boolean isForceMts;

        public RtspLiveRequest(String token, String address, String username, String password,
                               int encryptType, String psk, double startTime, String deviceSN,
                               int channelId, int streamType, boolean isForceMts) {
            this.token = token;
            this.address = address;
            this.username = username;
            this.password = password;
            this.encryptType = encryptType;
            this.psk = psk;
            this.startTime = startTime;
            this.deviceSN = deviceSN;
            this.channelId = channelId;
            this.streamType = streamType;
            this.isForceMts = isForceMts;
        }

        @Override
        public String toJson() {
            StringBuilder stringBuilder = new StringBuilder("{\"className\":\"RTSPRTCamera\",");

            stringBuilder.append("\"token\":\"" + token + "\",");

            stringBuilder.append("\"useMiniMemory\":false,");
            stringBuilder.append("\"isEnableLargePicAdjustment\":false,");
            stringBuilder.append("\"context\":\"").append(context).append("\",");
            // Fetched from the SDK utility on each toJson call, so the directory current at that
            // moment is written.
            stringBuilder.append("\"streamSaveDirectory\":\"").append(LCOpenSDK_Utils.getStreamSaveDirectory()).append("\",");
            stringBuilder.append("\"useAVSyncByAudioTimeStamp\":false,");

            stringBuilder.append("\"RTSPRTCamera\":");
            stringBuilder.append("{");
            // The shared address field is written under the key rtspURL.
            stringBuilder.append("\"rtspURL\":\"").append(address).append("\",");
            stringBuilder.append("\"encryptType\":").append(encryptType).append(",");
            stringBuilder.append("\"psk\":\"").append(psk).append("\",");

            stringBuilder.append("\"username\":\"").append(username).append("\",");
            stringBuilder.append("\"pwd\":\"").append(password).append("\",");
            stringBuilder.append("\"startTime\":").append(startTime).append(",");

            stringBuilder.append("\"rtspExtInfo\":{");

            stringBuilder.append("\"deviceSN\":\"").append(deviceSN).append("\",");
            stringBuilder.append("\"channelId\":").append(channelId).append(",");
            stringBuilder.append("\"streamType\":").append(streamType).append(",");
            // Booleans are appended as bare true or false, without quotes.
            stringBuilder.append("\"isForceMts\":").append(isForceMts).append("}}}");

            return stringBuilder.toString();
        }
    }

    /**
     * RTSP 回播播放请求
     */
    public class RtspPlaybackRequest extends BaseRequest2 {

        public String username = "";
        public String password = "";

        public String deviceSN = "";
        public int encryptType;
        public String psk;
        public double offsetTime;

        public boolean isReverse;
        public int speed;

        public int channelId;
        public int streamType;
        public boolean isForceMts;

        public long beginTime;
        public long endTime;

        public String fileId;

        public RtspPlaybackRequest(String token, String address, String username, String password,
                                   int encryptType, String psk, double offsetTime, boolean isReverse, int speed,
                                   String deviceSN, int channelId, int streamType, boolean isForceMts,
                                   long beginTime, long endTime, String fileId) {
            this.token = token;
            this.address = address;
            this.username = username;
            this.password = password;
            this.encryptType = encryptType;
            this.psk = psk;
            // Written under its own key "offsetTime", while the begin and end times go inside
            // rtspExtInfo.
            this.offsetTime = offsetTime;
            this.isReverse = isReverse;
            this.speed = speed;
            this.deviceSN = deviceSN;
            this.channelId = channelId;
            this.streamType = streamType;
            this.isForceMts = isForceMts;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.fileId = fileId;
        }

        @Override
        public String toJson() {
            StringBuilder stringBuilder = new StringBuilder("{\"className\":\"RTSPPBCamera\",");

            stringBuilder.append("\"token\":\"" + token + "\",");

            stringBuilder.append("\"useMiniMemory\":false,");
            stringBuilder.append("\"isEnableLargePicAdjustment\":false,");
            stringBuilder.append("\"context\":\"").append(context).append("\",");
            stringBuilder.append("\"streamSaveDirectory\":\"").append(LCOpenSDK_Utils.getStreamSaveDirectory()).append("\",");
            stringBuilder.append("\"useAVSyncByAudioTimeStamp\":false,");

            stringBuilder.append("\"RTSPPBCamera\":");
            stringBuilder.append("{");
            stringBuilder.append("\"rtspURL\":\"").append(address).append("\",");
            stringBuilder.append("\"encryptType\":").append(encryptType).append(",");
            stringBuilder.append("\"psk\":\"").append(psk).append("\",");

            stringBuilder.append("\"username\":\"").append(username).append("\",");
            stringBuilder.append("\"pwd\":\"").append(password).append("\",");
            // offsetTime is a double, so a value of 12 is written as 12.0.
            stringBuilder.append("\"offsetTime\":").append(offsetTime).append(",");

            // isReverse and speed sit directly in the RTSPPBCamera object, before rtspExtInfo
            // opens.
            stringBuilder.append("\"isReverse\":").append(isReverse).append(",");
            stringBuilder.append("\"speed\":").append(speed).append(",");
            stringBuilder.append("\"rtspExtInfo\":{");

            stringBuilder.append("\"deviceSN\":\"").append(deviceSN).append("\",");
            stringBuilder.append("\"channelId\":").append(channelId).append(",");
            stringBuilder.append("\"streamType\":").append(streamType).append(",");
            stringBuilder.append("\"isForceMts\":").append(isForceMts).append(",");

            stringBuilder.append("\"beginTime\":").append(beginTime).append(",");
            stringBuilder.append("\"endTime\":").append(endTime).append(",");

            // fileId is quoted, so a null fileId becomes the string "null". This is the last
            // field, and the three braces close rtspExtInfo, RTSPPBCamera and the outer object.
            stringBuilder.append("\"fileId\":").append("\"" + fileId + "\"").append("}}}");
            return stringBuilder.toString();
        }
    }

    public class HttpRequest extends BaseRequest2 {

        public String username;
        public String password;

        public String deviceSN;
        public int encryptType;
        public String psk;
        public double offsetTime;

        public int sharedLinkMode;
        public String handleKey;
        /**
         * Chooses only the className and the nested key. The same fields are written for live and
         * for playback.
         */
        public boolean isPlayback;
        public String httpURL;
        public boolean isTls;

        public HttpRequest(String token, boolean isPlayback, String httpURL, String username,
                           String password, int encryptType, String psk, double offsetTime,
                           String deviceSN, String callbackURL, int sharedLinkMode, String handleKey, boolean isTls) {
            // The address field is left unset. The URL is kept in httpURL and written under that
            // key.
            this.token = token;
            this.isPlayback = isPlayback;
            this.httpURL = httpURL;
            this.encryptType = encryptType;
            this.psk = psk;
            this.offsetTime = offsetTime;
            this.username = username;
            this.password = password;
            this.deviceSN = deviceSN;
            this.sharedLinkMode = sharedLinkMode;
            this.handleKey = handleKey;
            this.isTls = isTls;
        }

        @Override
        public String toJson() {

            StringBuilder stringBuilder = new StringBuilder();

            // entryName
            String entryName = "HttpRTCamera";
            // Example: isPlayback true gives HttpPBCamera for both the className and the nested
            // key; false keeps HttpRTCamera.
            if(isPlayback) {
                entryName = "HttpPBCamera";
            }

            // 头部构建
            stringBuilder.append("{\"className\":\"" + entryName + "\",");
            stringBuilder.append("\"token\":\"" + token + "\",");
            stringBuilder.append("\"useMiniMemory\":false,");
            stringBuilder.append("\"isEnableLargePicAdjustment\":false,");
            stringBuilder.append("\"context\":\"").append(context).append("\",");
            stringBuilder.append("\"streamSaveDirectory\":\"").append(LCOpenSDK_Utils.getStreamSaveDirectory()).append("\",");
            stringBuilder.append("\"useAVSyncByAudioTimeStamp\":false,");

            // entry
            stringBuilder.append("\"" + entryName + "\"" + ":");

            // open parameter
            {
                stringBuilder.append("{");
                stringBuilder.append("\"httpURL\":\"").append(httpURL).append("\",");
                stringBuilder.append("\"encryptType\":").append(encryptType).append(",");
                stringBuilder.append("\"psk\":\"").append(psk).append("\",");
                stringBuilder.append("\"username\":\"").append(username).append("\",");
                stringBuilder.append("\"pwd\":\"").append(password).append("\",");
                // offsetTime is a double, so it is written with a decimal part, e.g. 5.0.
                stringBuilder.append("\"offsetTime\":").append(offsetTime).append(",");
            }

            // endPart
            {
                stringBuilder.append("\"sharedLinkMode\":").append(sharedLinkMode).append(",");
                stringBuilder.append("\"isTls\":").append(isTls).append(",");
                // isAuth is always written as 1; no field supplies it.
                stringBuilder.append("\"isAuth\":1,");
                stringBuilder.append("\"handleKey\":\"").append(handleKey).append("\",");
                // httpExtInfo holds only deviceSN. The three closing braces end it, the
                // HttpRTCamera or HttpPBCamera object, and the top level.
                stringBuilder.append("\"httpExtInfo\":{");
                stringBuilder.append("\"deviceSN\":\"").append(deviceSN).append("\"");
                stringBuilder.append("}}}");

            }
            return stringBuilder.toString();
        }
    }

    public class CloudPlaybackRequest extends BaseRequest2 {

        public String slicePrefix;
        public int encryptType;
        public String psk;
        /**
         * Stored as an int and written unquoted, e.g. 30 gives "startTime":30.
         */
        public int startTime;
        public int timeout;
        public int protoType;
        public int speed;

        public String deviceSN;
        public int channelId;
        public String recordId;
        public int recordType;

        public String password;

        public CloudPlaybackRequest(String token, String address, String slicePrefix, int encryptType,
                                    String psk, int startTime, int timeout, int protoType, int speed,
                                    String deviceSN, int channelId, String recordId, int recordType, String password) {
            this.token = token;
            this.address = address;
            this.slicePrefix = slicePrefix;
            this.encryptType = encryptType;
            this.psk = psk;
            this.startTime = startTime;
            this.timeout = timeout;
            this.protoType = protoType;
            this.speed = speed;

            this.deviceSN = deviceSN;
            this.channelId = channelId;
            this.recordId = recordId;
            this.recordType = recordType;

            this.password = password;
        }

        @Override
        public String toJson() {

            StringBuilder stringBuilder = new StringBuilder("{\"className\":\"CloudPBCamera\",");

            stringBuilder.append("\"token\":\"" + token + "\",");

            stringBuilder.append("\"useMiniMemory\":false,");
            stringBuilder.append("\"isEnableLargePicAdjustment\":false,");

            stringBuilder.append("\"context\":\"").append(context).append("\",");
            stringBuilder.append("\"streamSaveDirectory\":\"").append(LCOpenSDK_Utils.getStreamSaveDirectory()).append("\",");
            stringBuilder.append("\"useAVSyncByAudioTimeStamp\":false,");

            stringBuilder.append("\"CloudPBCamera\":");
            stringBuilder.append("{");

            // The shared address field is written back out as m3uUrl.
            stringBuilder.append("\"m3uUrl\":\"").append(address).append("\",");
            stringBuilder.append("\"slicePrefix\":\"").append(slicePrefix).append("\",");
            stringBuilder.append("\"encryptType\":").append(encryptType).append(",");
            stringBuilder.append("\"psk\":\"").append(psk).append("\",");
            stringBuilder.append("\"startTime\":").append(startTime).append(",");
            stringBuilder.append("\"timeout\":").append(timeout).append(",");
            // The protoType field is written under the key iProtoType.
            stringBuilder.append("\"iProtoType\":").append(protoType).append(",");
            stringBuilder.append("\"speed\":").append(speed).append(",");
            // pwd sits in the CloudPBCamera object before m3uExtInfo opens. recordId (quoted) and
            // recordType (a number) go inside m3uExtInfo.
            stringBuilder.append("\"pwd\":\"").append(password).append("\",");

            stringBuilder.append("\"m3uExtInfo\":{");

            stringBuilder.append("\"deviceSN\":\"").append(deviceSN).append("\",");
            stringBuilder.append("\"channelId\":").append(channelId).append(",");
            stringBuilder.append("\"recordId\":\"").append(recordId).append("\",");
            stringBuilder.append("\"recordType\":").append(recordType).append("}}}");
            return stringBuilder.toString();
        }
    }


}
