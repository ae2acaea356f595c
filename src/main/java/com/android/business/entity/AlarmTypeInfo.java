package com.android.business.entity;

/**
 * An alarm type of a group (AlarmTypeGroupInfo.alarmTypeInfoList).
 */
public class AlarmTypeInfo extends DataInfo {
}
