/*
 * Records one recently used channel together with the server address and user it was opened under,
 * its type, a time and an online flag; the COL_ constants name the matching storage columns.
 */
package com.android.business.entity;

import java.io.Serializable;

public class RecentChannel implements Serializable {

    public final static String COL_CHANNEL_ID = "channelId";
    public final static String COL_CHANNEL_NAME = "channelName";
    public final static String COL_IP = "ip";
    public final static String COL_USERNAME = "userName";
    public final static String COL_ID = "id";
    public final static String COL_TIME = "time";
    public final static String COL_ONLINE = "isOnline";
    /**
     * Public and not set by either constructor, so it stays 0 until assigned directly.
     */
    public long id;

    // 通道Id
    private String channelId;

    // 通道名称
    private String channelName;
    
    private String ip;

    private String userName;
    
    private boolean isOnline;
    
    // 通道类型
    private String channelType;

    private long time;

    public RecentChannel() {
        super();
    }

    /**
     * Sets the four fields that have no setter; ip and userName stay null and isOnline stays false
     * until their setters run.
     */
    public RecentChannel(String tempChannelId, String tempChannelName, String channelType, long time) {
        this.channelId = tempChannelId;
        this.channelName = tempChannelName;
        this.channelType = channelType;
        this.time = time;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
    
    public String getChannelType() {
        return channelType;
    }
    
    public String getIp() {
        return ip;
    }

    public long getTime() {
        return time;
    }
    
    public String getUserName() {
        return userName;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
