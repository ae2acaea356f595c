/*
 * Holds the parameters for opening an RTSP stream: URL, credentials, transport type, encryption
 * flag and key, request id, user agent and an extension info object. The user agent carries a Gson
 * SerializedName annotation, so Gson reads and writes that field under the JSON key "user-agent"
 * instead of userAgent. Other fields keep their own names.
 */
package com.android.dahua.dhplaycomponent.camera.inner;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RTSPBaseCameraParam implements Serializable {

    private String rtspURL;
    private String userName;
    private String pwd;
    /**
     * Defaults to 0, which is neither of the noted values, and setConnType accepts any int.
     */
    private int connType; //传输协议：1-TCP  3-UDP
    private boolean isEncrypt; //是否私有化安全传输
    private String psk; //私有化安全传输密钥
    private String requestId;

    @SerializedName("user-agent")
    private String userAgent;

    //开放RTSP扩展参数
    private HttpExtInfo rtspExtInfo;

    public String getUserName() {
        return userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRtspURL(String rtspURL) {
        this.rtspURL = rtspURL;
    }

    // The value is not stored.
    public void setRtspExtInfo(HttpExtInfo rtspExtInfo){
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

    /**
     * The flag and the psk are set independently, so the key is kept even while the flag is false.
     */
    public void setEncrypt(boolean encrypt) {
        isEncrypt = encrypt;
    }

    public String getPsk() {
        return psk;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public int getConnType() {
        return connType;
    }

    public void setConnType(int connType) {
        this.connType = connType;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Starts null and is stored as given.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
