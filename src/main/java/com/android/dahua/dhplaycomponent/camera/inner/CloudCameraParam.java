/*
 * A serializable parameter holder for cloud-record (m3u) playback. Each field has a plain setter
 * and getter with no checks. Unset ints stay 0 and unset strings stay null.
 */
package com.android.dahua.dhplaycomponent.camera.inner;

import java.io.Serializable;

/**
 * 描述： 云录像(m3u)播放器参数
 */
public class CloudCameraParam implements Serializable {

    /**
     * The units of startTime, timeout and speed are not fixed here; the class stores whatever the
     * caller passes.
     */
    private int startTime;
    private String slicePrefix;
    private int timeout;
    private int speed;
    private String m3uUrl;

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setSlicePrefix(String slicePrefix) {
        this.slicePrefix = slicePrefix;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setM3uUrl(String m3uUrl) {
        this.m3uUrl = m3uUrl;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getSlicePrefix() {
        return slicePrefix;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getSpeed() {
        return speed;
    }

    public String getM3uUrl() {
        return m3uUrl;
    }
}
