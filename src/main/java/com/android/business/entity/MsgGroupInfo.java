package com.android.business.entity;

/**
 * The group an alarm message belongs to (AlarmMessageInfo.msgGroupInfo).
 */
public class MsgGroupInfo extends DataInfo {
}
