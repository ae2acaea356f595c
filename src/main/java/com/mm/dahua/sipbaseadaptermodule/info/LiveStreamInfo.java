/*
 * Holds the description of a media stream: device address and ID, client receive and send
 * addresses with separate audio and video ports, the SIP port, several SDP text bodies, encoding
 * and sampling settings, cid, did and tid identifiers, a content type, pai and a user agent
 * string. It is filled through setters after the public no-argument constructor and travels
 * between components as a Parcelable. writeToParcel and the private Parcel constructor share one
 * fixed order, which here matches the field declaration order. From outside the class, CREATOR is
 * the only way to reach that private constructor.
 */
package com.mm.dahua.sipbaseadaptermodule.info;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveStreamInfo implements Parcelable{
    /**
     * The fields are declared in the same order writeToParcel writes them, so this list also
     * serves as a map of the parcel layout. When adding a field, keep the declaration, the writer
     * and the reader in step.
     */
    private String deviceIP;                    /* 设备IP */
    private String deviceID;                    /* 设备ID */
    private String recvStreamIP;                /* 客户端获取流IP */
    /**
     * Each stream IP String is followed in the parcel by its audio port and then its video port,
     * both as plain ints.
     */
    private int recvAudioStreamPort;            /* 客户端音频获取流端口 */
    private int recvVideoStreamPort;            /* 客户端视频获取流端口 */
    private String sendStreamIP;                /* 客户端发送流IP */
    private int sendAudioStreamPort;            /* 客户端音频发送流端口 */
    private int sendVideoStreamPort;            /* 客户端视频发送流端口 */
    private int sipPort;                        /* SIP端口 */
    /**
     * SDP bodies are stored as raw text. Nothing in this class parses or checks them, and any of
     * them may be null.
     */
    private String videoSDPContent;             /* 视频获取媒体端点SDP内容 */
    private String audioSDPContent;             /* 音频获取媒体端点SDP内容 */
    private int encodeType;                     /* 编码类型 */
    private int sampleRate;                     /* 采样率 */
    private int sampleDepth;                    /* 采样点深度 */
    private int packType;                       /* 打包类型 */
    /**
     * cid, did and tid travel as three consecutive ints straight after packType.
     */
    private int cid;
    private int did;
    private int tid;
    private String strContentType;              /* 消息体类别 */
    /**
     * The peer and request SDP strings are written one after the other. Both are Strings, so
     * swapping them on one side would exchange their contents without any error.
     */
    private String rspSDPContent;               /* 对端SDP信息 */
    private String reqSDPContent;               /* 请求端SDP信息 */
    private String videoOutSDPContent;          /* 发送视频媒体端点SDP内容 */
    private String audioOutSDPContent;          /* 发送音频媒体端点SDP内容 */
    private String pai;                         /* 私有标识 */
    private String userAgent;                   /* UserAgent */

    public String getAudioOutSDPContent() {
        return audioOutSDPContent;
    }

    public String getAudioSDPContent() {
        return audioSDPContent;
    }

    public int getCid() {
        return cid;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public int getDid() {
        return did;
    }

    public int getEncodeType() {
        return encodeType;
    }

    public int getPackType() {
        return packType;
    }

    public String getPai() {
        return pai;
    }

    public int getRecvAudioStreamPort() {
        return recvAudioStreamPort;
    }

    public String getRecvStreamIP() {
        return recvStreamIP;
    }

    public int getRecvVideoStreamPort() {
        return recvVideoStreamPort;
    }

    public String getReqSDPContent() {
        return reqSDPContent;
    }

    public String getRspSDPContent() {
        return rspSDPContent;
    }

    public int getSampleDepth() {
        return sampleDepth;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSendAudioStreamPort() {
        return sendAudioStreamPort;
    }

    public String getSendStreamIP() {
        return sendStreamIP;
    }

    public int getSendVideoStreamPort() {
        return sendVideoStreamPort;
    }

    public int getSipPort() {
        return sipPort;
    }

    public String getStrContentType() {
        return strContentType;
    }

    public int getTid() {
        return tid;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVideoOutSDPContent() {
        return videoOutSDPContent;
    }

    public String getVideoSDPContent() {
        return videoSDPContent;
    }

    public void setAudioOutSDPContent(String audioOutSDPContent) {
        this.audioOutSDPContent = audioOutSDPContent;
    }

    public void setAudioSDPContent(String audioSDPContent) {
        this.audioSDPContent = audioSDPContent;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setPai(String pai) {
        this.pai = pai;
    }

    public void setRecvAudioStreamPort(int recvAudioStreamPort) {
        this.recvAudioStreamPort = recvAudioStreamPort;
    }

    public void setRecvStreamIP(String recvStreamIP) {
        this.recvStreamIP = recvStreamIP;
    }

    public void setRecvVideoStreamPort(int recvVideoStreamPort) {
        this.recvVideoStreamPort = recvVideoStreamPort;
    }

    public void setReqSDPContent(String reqSDPContent) {
        this.reqSDPContent = reqSDPContent;
    }

    public void setRspSDPContent(String rspSDPContent) {
        this.rspSDPContent = rspSDPContent;
    }

    public void setSampleDepth(int sampleDepth) {
        this.sampleDepth = sampleDepth;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setSendAudioStreamPort(int sendAudioStreamPort) {
        this.sendAudioStreamPort = sendAudioStreamPort;
    }

    public void setSendStreamIP(String sendStreamIP) {
        this.sendStreamIP = sendStreamIP;
    }

    public void setSendVideoStreamPort(int sendVideoStreamPort) {
        this.sendVideoStreamPort = sendVideoStreamPort;
    }

    public void setSipPort(int sipPort) {
        this.sipPort = sipPort;
    }

    public void setStrContentType(String strContentType) {
        this.strContentType = strContentType;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setVideoOutSDPContent(String videoOutSDPContent) {
        this.videoOutSDPContent = videoOutSDPContent;
    }

    public void setVideoSDPContent(String videoSDPContent) {
        this.videoSDPContent = videoSDPContent;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only Strings and ints, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.deviceIP);
        parcel.writeString(this.deviceID);
        parcel.writeString(this.recvStreamIP);
        // For a receive address with audio port 6000 and video port 6002, the parcel holds the
        // recvStreamIP string, then 6000, then 6002.
        parcel.writeInt(this.recvAudioStreamPort);
        parcel.writeInt(this.recvVideoStreamPort);
        parcel.writeString(this.sendStreamIP);
        parcel.writeInt(this.sendAudioStreamPort);
        parcel.writeInt(this.sendVideoStreamPort);
        parcel.writeInt(this.sipPort);
        parcel.writeString(this.videoSDPContent);
        parcel.writeString(this.audioSDPContent);
        // The four media settings go in a fixed order of encodeType, sampleRate, sampleDepth and
        // packType. A one-sided swap would give, for example, a sample rate value to the encode
        // type field.
        parcel.writeInt(this.encodeType);
        parcel.writeInt(this.sampleRate);
        parcel.writeInt(this.sampleDepth);
        parcel.writeInt(this.packType);
        parcel.writeInt(this.cid);
        parcel.writeInt(this.did);
        parcel.writeInt(this.tid);
        parcel.writeString(this.strContentType);
        parcel.writeString(this.rspSDPContent);
        parcel.writeString(this.reqSDPContent);
        parcel.writeString(this.videoOutSDPContent);
        parcel.writeString(this.audioOutSDPContent);
        parcel.writeString(this.pai);
        // userAgent is the last value, and any new field added on both sides after it leaves the
        // positions of all the earlier fields unchanged.
        parcel.writeString(this.userAgent);
    }

    /**
     * Leaves ints at 0 and Strings at null, and those defaults are parcelled as they are when a
     * setter is never called.
     */
    public LiveStreamInfo(){

    };

    /**
     * Private, so code outside the class rebuilds instances from a Parcel only through CREATOR. It
     * must read exactly the types and order writeToParcel wrote, or every later field shifts.
     */
    private LiveStreamInfo(Parcel in) {
        this.deviceIP = in.readString();
        this.deviceID = in.readString();
        this.recvStreamIP = in.readString();
        this.recvAudioStreamPort = in.readInt();
        this.recvVideoStreamPort = in.readInt();
        this.sendStreamIP = in.readString();
        this.sendAudioStreamPort = in.readInt();
        this.sendVideoStreamPort = in.readInt();
        this.sipPort = in.readInt();
        this.videoSDPContent = in.readString();
        this.audioSDPContent = in.readString();
        this.encodeType = in.readInt();
        this.sampleRate = in.readInt();
        this.sampleDepth = in.readInt();
        this.packType = in.readInt();
        this.cid = in.readInt();
        this.did = in.readInt();
        this.tid = in.readInt();
        this.strContentType = in.readString();
        this.rspSDPContent = in.readString();
        this.reqSDPContent = in.readString();
        this.videoOutSDPContent = in.readString();
        this.audioOutSDPContent = in.readString();
        this.pai = in.readString();
        this.userAgent = in.readString();
    }

    /**
     * Android locates this public static field by the name CREATOR when it unparcels a
     * LiveStreamInfo.
     */
    public static final Creator<LiveStreamInfo> CREATOR = new Creator<LiveStreamInfo>() {

        @Override
        public LiveStreamInfo createFromParcel(Parcel in) {
            return new LiveStreamInfo(in);
        }

        @Override
        public LiveStreamInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when an array of this type is
            // unparcelled.
            return new LiveStreamInfo[size];
        }
    };
}
