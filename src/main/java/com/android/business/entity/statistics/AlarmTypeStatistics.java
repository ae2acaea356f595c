/*
 * One alarm type's id, name and count as text; fields start as empty strings rather than null.
 */
package com.android.business.entity.statistics;

public class AlarmTypeStatistics {
    public String alarmTypeId = "";
    public String alarmTypeName = "";
    public String alarmCount = "";
}
