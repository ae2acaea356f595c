/*
 * Holds the channel count and online channel count for one channel type, together with the type
 * code and type name. Every value, counts included, is a string that is null until set, so callers
 * doing arithmetic must parse it and handle null or non-numeric text themselves.
 */
package com.android.business.entity.statistics;

public class OmcChannelStatistics {
    private String channelCount;
    private String channelType;
    private String channelTypeName;
    private String onlineChannelCount;

    public String getChannelCount() {
        return channelCount;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getChannelTypeName() {
        return channelTypeName;
    }

    public String getOnlineChannelCount() {
        return onlineChannelCount;
    }

    public void setChannelCount(String channelCount) {
        this.channelCount = channelCount;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setChannelTypeName(String channelTypeName) {
        this.channelTypeName = channelTypeName;
    }

    public void setOnlineChannelCount(String onlineChannelCount) {
        this.onlineChannelCount = onlineChannelCount;
    }
}
