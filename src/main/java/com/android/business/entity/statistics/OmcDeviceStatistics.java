/*
 * Holds the device count and online device count for one device category, together with the
 * category code and category name. All four values are strings that stay null until their setters
 * run, so any caller comparing or summing counts must parse them and cope with null or non-numeric
 * text.
 */
package com.android.business.entity.statistics;

public class OmcDeviceStatistics {
    private String deviceCategory;
    private String deviceCategoryName;
    private String deviceCount;
    private String onlineDeviceCount;

    public String getDeviceCategory() {
        return deviceCategory;
    }

    public String getDeviceCategoryName() {
        return deviceCategoryName;
    }

    public String getDeviceCount() {
        return deviceCount;
    }

    public String getOnlineDeviceCount() {
        return onlineDeviceCount;
    }

    public void setDeviceCategory(String deviceCategory) {
        this.deviceCategory = deviceCategory;
    }

    public void setDeviceCategoryName(String deviceCategoryName) {
        this.deviceCategoryName = deviceCategoryName;
    }

    public void setDeviceCount(String deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setOnlineDeviceCount(String onlineDeviceCount) {
        this.onlineDeviceCount = onlineDeviceCount;
    }
}
