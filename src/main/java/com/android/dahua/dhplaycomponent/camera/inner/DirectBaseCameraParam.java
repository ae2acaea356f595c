/*
 * Holds general player parameters for a direct connection: request id, login handle and
 * credentials, an extension info object, channel and stream type, and an encryption flag with its
 * key. The class implements Serializable, so a non-null field whose type is not serializable makes
 * writing the object fail.
 */
package com.android.dahua.dhplaycomponent.camera.inner;

import b.a.a.a.a.b_2;

import java.io.Serializable;

/**
 * 描述： 通用型播放器参数
 */
public class DirectBaseCameraParam implements Serializable {


    private String requestId;
    private String userName;
    private String pwd;
    private String loginHandle;

    //开放登录扩展参数
    private b_2 loginExtInfo;

    /**
     * channelId and streamType start at 0, and nothing here checks their range.
     */
    private int channelId;
    private int streamType;

    //是否私有化安全传输
    private boolean isEncrypt;
    //私有化安全传输密钥
    private String psk;


    /**
     * Returns null until setRequestId is called.
     */
    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getStreamType() {
        return streamType;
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

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    // The value is not stored.
    public void setLoginExtInfo(b_2 loginExtInfo) {
    }

    public b_2 getLoginExtInfo() {
        return loginExtInfo;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }

    public String getPsk() {
        return psk;
    }

    /**
     * The key is stored whether or not isEncrypt is set, because the two are set independently.
     */
    public void setPsk(String psk) {
        this.psk = psk;
    }

    /**
     * Stored as given. Nothing here links the handle to the userName and pwd fields.
     */
    public void setLoginHandle(String loginHandle){
        this.loginHandle = loginHandle;
    }

    public String getLoginHandle(){
        return loginHandle;
    }

}
