package com.android.business.entity;

/**
 * The mixed video and picture input part of a channel (ChannelInfo.mMixInputInfo).
 */
public class ChannelMixInputInfo extends DataInfo {
}
