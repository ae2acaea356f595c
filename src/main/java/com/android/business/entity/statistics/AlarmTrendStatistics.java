/*
 * Holds alarm trend series: an axis list plus total, high, medium and low value lists, all as
 * strings. The getters hand back the stored lists, not copies, and each list is null until its
 * setter runs, so callers must check for null before iterating.
 */
package com.android.business.entity.statistics;

import java.util.List;

public class AlarmTrendStatistics {
    private List<String> axis;
    private List<String> high;
    private List<String> low;
    private List<String> medium;
    private List<String> total;

    public List<String> getAxis() {
        return axis;
    }

    public List<String> getHigh() {
        return high;
    }

    public List<String> getLow() {
        return low;
    }

    public List<String> getMedium() {
        return medium;
    }

    public List<String> getTotal() {
        return total;
    }

    public void setAxis(List<String> axis) {
        this.axis = axis;
    }

    public void setHigh(List<String> high) {
        this.high = high;
    }

    public void setLow(List<String> low) {
        this.low = low;
    }

    public void setMedium(List<String> medium) {
        this.medium = medium;
    }

    public void setTotal(List<String> total) {
        this.total = total;
    }
}
