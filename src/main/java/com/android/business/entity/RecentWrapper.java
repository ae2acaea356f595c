/*
 * Groups a recent-channel record for one user and server address: a single channelIds string, a
 * time, and the list of RecentChannel objects, with column-name constants for storing it. The
 * string and the list are set independently, and nothing here keeps them in step.
 */
package com.android.business.entity;

import java.util.ArrayList;

public class RecentWrapper {
    public final static String COL_CHANNEL_IDS = "channelIds";
    public final static String COL_TIME = "time";
    public final static String COL_USERNAME = "userName";
    public final static String COL_IP = "ip";

    /**
     * Public and left at 0 by both constructors.
     */
    public long id;
    
    private String channelIds;

    private long time;

    private String userName;
    
    private String ip;
    
    private ArrayList<RecentChannel> recentChannels;
    
    public RecentWrapper() {
        super();
    }

    public RecentWrapper(String channelIds, long time, String userName, String ip, ArrayList<RecentChannel> recentChannels) {
        super();
        this.channelIds = channelIds;
        this.time = time;
        this.userName = userName;
        this.ip = ip;
        this.recentChannels = recentChannels;
    }

    public String getChannelIds() {
        return channelIds;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Returns the stored list itself, which may be null, so edits made through the result change
     * this wrapper.
     */
    public ArrayList<RecentChannel> getRecentChannels() {
        return recentChannels;
    }

    public long getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setRecentChannels(ArrayList<RecentChannel> recentChannels) {
        this.recentChannels = recentChannels;
    }

    public void setTime(long time) {
        this.time = time;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }

}
