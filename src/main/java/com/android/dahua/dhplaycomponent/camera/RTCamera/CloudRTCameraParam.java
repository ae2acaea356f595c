/*
 * Overrides the cloud camera parameter accessors for start time, slice prefix, timeout, speed and
 * m3u URL, backing them with private fields of its own. It also adds a protocol type field.
 */
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.CloudCameraParam;

public class CloudRTCameraParam extends CloudCameraParam {

    private int startTime;
    private String slicePrefix;
    private int timeout;
    private int speed;
    private String m3uUrl;
    private int iProtoType;

    public CloudRTCameraParam(){}

    /**
     * These overrides write to this class's private fields, and the overriding getters read from
     * them. So a value set here is what this object's getters return, whatever the superclass
     * would hold.
     */
    @Override
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public void setSlicePrefix(String slicePrefix) {
        this.slicePrefix = slicePrefix;
    }

    @Override
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    @Override
    public void setM3uUrl(String m3uUrl) {
        this.m3uUrl = m3uUrl;
    }

    @Override
    public int getStartTime() {
        return startTime;
    }

    @Override
    public String getSlicePrefix() {
        return slicePrefix;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public String getM3uUrl() {
        return m3uUrl;
    }

    /**
     * Stored unchecked and starts at 0.
     */
    public void setiProtoType(int iProtoType) {
        this.iProtoType = iProtoType;
    }

    public int getiProtoType() {
        return iProtoType;
    }
}
