/*
 * Holds the client's runtime settings: the Android context, a host and port string, a token, app
 * credentials, push and file-server settings, and flags for HTTPS, compression, logging and
 * inner-network use. Most members are plain getters and setters. Only getServerIp and
 * getServerPort compute anything, both by splitting host at its last colon. host, webPort, appId,
 * appKey, appSecret and application are public, so they can be assigned without the setters, and
 * the two parse methods see whatever was last written either way.
 */
package com.android.business.entity;

import android.content.Context;

import java.io.File;

public class EnvironmentInfo extends DataInfo {

    /**
     * Marked transient, so Java serialization, and JSON libraries that honour the modifier, leave
     * the Context out.
     */
    public transient Context application;

    private String userAgent;

    /**
     * Default used until setClientMac replaces it.
     */
    private String clientMac = "11:22:33:44:55:66";

    private String clientType;

    private String restToken;

    private File cacheDir;

    /**
     * Read in host:port form by getServerIp and getServerPort; being public, direct writes bypass
     * setHost.
     */
    public String host;

    public String webPort;

    private String versionName;

    /**
     * Starting values: project is volley/0, language is null and isHttps is true until their
     * setters run.
     */
    private String project = "volley/0";

    private String language = null;

    private boolean isHttps = true;

    private String fileServerAddress;

    private String fileServerSuffix;

    public String appId;

    public String appKey;

    public String appSecret;

    private String clientPushId;

    private boolean isNeedMenuAuths = false;

    private Object pushWatcher;

    /**
     * Starts as an empty string rather than null, unlike fileServerAddress.
     */
    private String imageAddr = "";
    // compress config
    private boolean isGroupCompress = true;
    // 是否打开log输出
    private boolean setLogEnalbe = true;

    /**
     * Defaults to false.
     */
    private boolean isInnerNet;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public Context getApplication() {
        return application;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    public String getClientMac() {
        return clientMac;
    }

    public String getClientPushId() {
        return clientPushId;
    }

    public String getClientType() {
        return clientType;
    }

    public String getFileServerAddress() {
        return fileServerAddress;
    }

    public String getFileServerSuffix() {
        return fileServerSuffix;
    }

    public String getHost() {
        return host;
    }

    public String getImageAddr() {
        return imageAddr;
    }

    public String getLanguage() {
        return language;
    }

    public String getProject() {
        return project;
    }

    public Object getPushWatcher() {
        return pushWatcher;
    }

    public String getRestToken() {
        return restToken;
    }

    public String getServerIp() {
        // Cuts at the last colon: host:8080 gives host, and a value with several colons keeps
        // everything before the final one. A null host, or one with no colon, gives an empty
        // string.
        if (host != null && host.contains(":")) {
            return host.substring(0, host.lastIndexOf(":"));
        }
        return "";
    }

    public int getServerPort() {
        if (host != null) {
            // With no colon, lastIndexOf returns -1 and the +1 starts the substring at 0, so the
            // whole host is parsed; 8080 alone yields 8080.
            String portStr = host.substring(host.lastIndexOf(":") + 1);
            try {
                return Integer.parseInt(portStr);
            } catch (NumberFormatException e) {
                // A non-numeric tail, such as host alone, prints the stack trace and falls through
                // to 0, the same result as a null host.
                e.printStackTrace();
            }
        }
        return 0;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getWebPort() {
        return webPort;
    }

    public boolean isGroupCompress() {
        return isGroupCompress;
    }

    public boolean isHttps() {
        return isHttps;
    }

    public boolean isInnerNet() {
        return isInnerNet;
    }

    public boolean isNeedMenuAuths() {
        return isNeedMenuAuths;
    }

    public boolean isSetLogEnalbe() {
        return setLogEnalbe;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setApplication(Context application) {
        this.application = application;
    }

    public void setCacheDir(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setClientMac(String clientMac) {
        this.clientMac = clientMac;
    }

    public void setClientPushId(String clientPushId) {
        this.clientPushId = clientPushId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void
            setFileServerAddress(String fileServerAddress) {
        this.fileServerAddress = fileServerAddress;
    }

    public void setFileServerSuffix(String fileServerSuffix) {
        this.fileServerSuffix = fileServerSuffix;
    }

    public void setGroupCompress(boolean isGroupCompress) {
        this.isGroupCompress = isGroupCompress;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHttps(boolean isHttps) {
        this.isHttps = isHttps;
    }

    public void setImageAddr(String imageAddr) {
        this.imageAddr = imageAddr;
    }

    public void setInnerNet(boolean isInnerNet) {
        this.isInnerNet = isInnerNet;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setNeedMenuAuths(boolean isNeedMenuAuths) {
        this.isNeedMenuAuths = isNeedMenuAuths;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setPushWatcher(Object pushWatcher) {
        this.pushWatcher = pushWatcher;
    }

    public void setRestToken(String restToken) {
        this.restToken = restToken;
    }

    public void setSetLogEnalbe(boolean setLogEnalbe) {
        this.setLogEnalbe = setLogEnalbe;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setWebPort(String webPort) {
        this.webPort = webPort;
    }
}
