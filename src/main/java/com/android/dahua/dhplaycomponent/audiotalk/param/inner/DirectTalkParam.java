/*
 * Holds the settings for one direct audio talk session: a flag and id for talking through a
 * channel, a login handle and credentials, and the audio format fields. The audio fields start
 * with defaults, so a caller that sets none of them gets encode type 14, pack type 0, sample rate
 * 8000 and sample depth 16. Each setter overwrites one field without any checks, and each getter
 * returns whatever was last set.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param.inner;

import b.a.a.a.a.b_2;

/**
 * @description 衍生类参数类
 */
public class DirectTalkParam {

    /**
     * Starts false. The channel id below starts at 0 until setChannelId is called.
     */
    private boolean isTalkWithChannel;

    private int channelId;
    //登录信息
    private String loginHandle;
    /**
     * Credentials are kept as given, with no checks on null or empty strings.
     */
    private String userName;
    private String pwd;

    //私有化登录需要传的参数
    private b_2 loginExtInfo;

    //先置默认值-适用DAL通道接口
    private int encodeType = 14; //0x0e
    private int packType = 0;
    private int sampleRate = 8000;
    private int sampleDepth = 16;

    //是否自动协商参数-适用DAL通道接口-底层协商适用新对讲协议的通道
    private boolean isAutoDecideParam;

    /**
     * The flag starts false. Nothing in this class ties it to the audio fields, which keep their
     * values either way.
     */
    public void setAutoDecideParam(boolean autoDecideParam) {
        isAutoDecideParam = autoDecideParam;
    }

    public boolean isAutoDecideParam() {
        return isAutoDecideParam;
    }

    public boolean isTalkWithChannel() {
        return isTalkWithChannel;
    }

    public void setTalkWithChannel(boolean talkWithChannel) {
        isTalkWithChannel = talkWithChannel;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUserName() {
        return userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    // The value is not stored.
    public void setLoginExtInfo(b_2 loginExtInfo) {
    }

    public void setLoginHandle(String loginHandle) {
        this.loginHandle = loginHandle;
    }

    public int getChannelId() {
        return channelId;
    }

    public b_2 getLoginExtInfo() {
        return loginExtInfo;
    }

    public String getLoginHandle() {
        return loginHandle;
    }

    public void setEncodeType(int encodeType) {
        this.encodeType = encodeType;
    }

    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setSampleDepth(int sampleDepth) {
        this.sampleDepth = sampleDepth;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getEncodeType() {
        return encodeType;
    }

    public int getPackType() {
        return packType;
    }

    public int getSampleDepth() {
        return sampleDepth;
    }

    public int getSampleRate() {
        return sampleRate;
    }

}
