/*
 * Carries the platform description for a connection, namely its type name, software versions,
 * protocol version, edition and expiry strings, and derives three flags from them. Each flag is
 * worked out on every call from the current field values, so setting a field changes the answer at
 * once.
 */
package com.android.business.entity;

import android.text.TextUtils;

public class PlatformInfo {
    /** 极速版名称 */
    private static final String PLATFORM_EXPRESS = "DSS Express";

    /** 平台类型 */
    private String          platform;

    private int             protocolVersion;

    /** 软件版本 */
    private String          softwareVersion;

    /** 最新版本号 */
    private String          newSoftwareVersion;

    /** 版本协议 */
    private String          version;

    /** 期限 */
    private String          expireDate;

    /** 版本到期 */
    private String          expired;

    public String getExpireDate() {
        return expireDate;
    }

    public String getExpired() {
        return expired;
    }

    public String getNewSoftwareVersion() {
        return newSoftwareVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    /** 版本协议，
     * 0代表免费版本
     */
    public String getVersion() {
        return version;
    }

    /**
     * Exact, case-sensitive match against the express-edition name constant; a null platform gives
     * false.
     */
    public boolean isExpress() {
        return PLATFORM_EXPRESS.equals(platform);
    }

    /**
     * TextUtils.equals accepts null, so an unset version gives false rather than throwing; only
     * the exact string "0" counts as free.
     */
    public boolean isFree() {
        return TextUtils.equals("0", version);
    }

    // 平台版本是8.0
    public boolean isV8Platform(){
        // Rules out both a real null and the literal text "null" before looking for "V8." anywhere
        // in the version, so "V8.003" gives true while "V7.8" or "8.0" gives false.
        return softwareVersion != null && !TextUtils.equals(softwareVersion, "null") && softwareVersion.contains("V8.");
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setNewSoftwareVersion(String newSoftwareVersion) {
        this.newSoftwareVersion = newSoftwareVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Puts every field on one line for logging; null fields print as the word null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlatformInfo{");
        sb.append("platform='").append(platform).append('\'');
        sb.append(", softwareVersion='").append(softwareVersion).append('\'');
        sb.append(", newSoftwareVersion='").append(newSoftwareVersion).append('\'');
        sb.append(", protocolVersion=").append(protocolVersion);
        sb.append(", version='").append(version).append('\'');
        sb.append(", expireDate='").append(expireDate).append('\'');
        sb.append(", expired='").append(expired).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
