package com.android.business.entity;

/**
 * The camera input part of a channel (ChannelInfo.mCameraInputInfo).
 */
public class ChannelCameraInputInfo extends DataInfo {
}
