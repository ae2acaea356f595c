/*
 * One resource's alarm count, kept as text; fields start as empty strings instead of null.
 */
package com.android.business.entity.statistics;

public class AlarmSourceStatistics {
    public String resourceId = "";
    public String resourceName = "";
    public String alarmCount = "";
}
