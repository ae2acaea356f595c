/*
 * Callback for alarms; each listed type code is a distinct single-bit value.
 */
package com.garvirio.support.v2.peripheral;

public interface OnAlarmListener {
    int REMOVE_ALARM = 2;
    int OUTDOOR_ALARM = 8;
    int MAG_DOOR_ALARM = 16;
    int EXT_ALARM_1 = 256;
    int EXT_ALARM_2 = 512;

    public void onAlarm(int alarmType);
}
