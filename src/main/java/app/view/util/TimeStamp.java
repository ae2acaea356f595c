/*
 * Splits epoch seconds into local-time calendar fields and converts the fields back, with two
 * timestamps equal when they map to the same epoch second.
 */
package app.view.util;

import java.util.Calendar;

public class TimeStamp {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    public TimeStamp(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        this.year = calendar.get(1);
        // Calendar months are zero-based, hence the +1 here and the -1 in toEpochSeconds.
        this.month = calendar.get(2) + 1;
        this.day = calendar.get(5);
        this.hour = calendar.get(11);
        this.minute = calendar.get(12);
        this.second = calendar.get(13);
    }

    public long toEpochSeconds() {
        Calendar calendar = Calendar.getInstance();
        // set leaves the current milliseconds in place, but dividing by 1000 drops them. A lenient
        // Calendar normalizes out-of-range fields, so month 13 counts as January of the next year.
        calendar.set(this.year, this.month - 1, this.day, this.hour, this.minute, this.second);
        return calendar.getTimeInMillis() / 1000;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TimeStamp)) {
            return false;
        }
        return ((TimeStamp) obj).toEpochSeconds() == toEpochSeconds();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Time [year=");
        stringBuilder.append(this.year);
        stringBuilder.append(", month=");
        stringBuilder.append(this.month);
        stringBuilder.append(", day=");
        stringBuilder.append(this.day);
        stringBuilder.append(", hour=");
        stringBuilder.append(this.hour);
        stringBuilder.append(", minute=");
        stringBuilder.append(this.minute);
        stringBuilder.append(", second=");
        stringBuilder.append(this.second);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
