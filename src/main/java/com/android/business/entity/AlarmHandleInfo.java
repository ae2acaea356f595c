package com.android.business.entity;

/**
 * One handling step of an alarm (AlarmMessageInfo.alarmHandleInfos).
 */
public class AlarmHandleInfo extends DataInfo {
}
