/*
 * Groups alarm types under one group id and name. Its fields are public and are also read and
 * written by getters and setters that touch the same fields.
 */
package com.android.business.entity;

import java.util.List;

public class AlarmTypeGroupInfo extends DataInfo {
    public String groupId;
    public String groupName;
    /** 组下告警类型*/
    public List<AlarmTypeInfo>  alarmTypeInfoList;

    public List<AlarmTypeInfo> getAlarmTypeInfoList() {
        return alarmTypeInfoList;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Stores the list by reference, so later edits by the caller appear here.
     */
    public void setAlarmTypeInfoList(List<AlarmTypeInfo> alarmTypeInfoList) {
        this.alarmTypeInfoList = alarmTypeInfoList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
