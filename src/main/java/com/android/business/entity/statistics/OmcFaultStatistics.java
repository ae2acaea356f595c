/*
 * Holds the fault count and abnormal device count for one date, all as strings that are null until
 * set; the date text is stored as given, with no parsing or format check.
 */
package com.android.business.entity.statistics;

public class OmcFaultStatistics {
    private String abnormalDeviceCount;
    private String date;
    private String faultCount;


    public String getAbnormalDeviceCount() {
        return abnormalDeviceCount;
    }

    public String getDate() {
        return date;
    }

    public String getFaultCount() {
        return faultCount;
    }


    public void setAbnormalDeviceCount(String abnormalDeviceCount) {
        this.abnormalDeviceCount = abnormalDeviceCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFaultCount(String faultCount) {
        this.faultCount = faultCount;
    }
}
