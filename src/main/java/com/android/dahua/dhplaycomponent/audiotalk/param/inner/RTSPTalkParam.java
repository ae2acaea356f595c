/*
 * Carries the RTSP talk connection settings: the stream URL, an encryption flag with its key
 * (psk), and an extension info object. Setters store values as given and getters return them.
 * isEncrypt starts false and the strings start null.
 */
package com.android.dahua.dhplaycomponent.audiotalk.param.inner;

import com.android.dahua.dhplaycomponent.camera.inner.HttpExtInfo;

/**
 * @description RTSP语音对讲sdk参数
 */
public class RTSPTalkParam {

    //登录信息
    private String rtspURL;
    private String userName;
    private String pwd;
    private boolean isEncrypt ;
    private String psk;

    //私有化登录需要传的参数
    private HttpExtInfo rtspExtInfo;

    public void setRtspURL(String rtspURL) {
        this.rtspURL = rtspURL;
    }

    // The value is not stored.
    public void setRtspExtInfo(HttpExtInfo rtspExtInfo) {
    }

    public String getRtspURL() {
        return rtspURL;
    }

    public HttpExtInfo getRtspExtInfo() {
        return rtspExtInfo;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public String getPsk() {
        return psk;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }
}
