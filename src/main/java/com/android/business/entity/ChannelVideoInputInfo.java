package com.android.business.entity;

/**
 * The video input part of a channel (ChannelInfo.mVideoInputInfo).
 */
public class ChannelVideoInputInfo extends DataInfo {
}
