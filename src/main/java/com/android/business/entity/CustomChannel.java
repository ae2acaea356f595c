package com.android.business.entity;

/**
 * A channel in a custom group (CustomGroup.channelList).
 */
public class CustomChannel extends ChannelInfo {
}
