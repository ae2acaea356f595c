/*
 * Holds alarm totals as strings in four groups, pending, processed, total and untreated, each
 * overall and split into high, medium and low levels; every field is null until assigned.
 */
package com.android.business.entity.statistics;

public class AlarmSummaryStatistics {
    public String pending;
    public String processed;
    public String total;
    public String untreated;
    public String pendingHigh;
    public String processedHigh;
    public String totalHigh;
    public String untreatedHigh;
    public String pendingLow;
    public String processedLow;
    public String totalLow;
    public String untreatedLow;
    public String pendingMedium;
    public String processedMedium;
    public String totalMedium;
    public String untreatedMedium;
}
