package com.android.business.entity;

/**
 * The picture input part of a channel (ChannelInfo.mPicInputInfo).
 */
public class ChannelPicInputInfo extends DataInfo {
}
