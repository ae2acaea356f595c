/*
 * Maps the alarm event phases (start, end, pulse) to the integers 1, 2 and 3, with lookups in both
 * directions.
 */
package com.android.business.entity;

public enum AlarmEventType {
    /** 报警开始 */
    ALARM_EVENT_OCCUR(1),
    /** 报警结束 */
    ALARM_EVENT_DISAPPEAR(2),
    /** 报警脉冲 */
    ALARM_ENENT_PULSE(3);;
    private int value;
    
    private AlarmEventType(){
        value = Counter.next;
        Counter.next = value + 1;
    }
    private AlarmEventType(int value){
        this.value = value;
        Counter.next = value + 1;
    }
    public static class Counter{
        public static int next;
    }
    public static int parseToInt(AlarmEventType alarmEventType){
        return alarmEventType.value;
    }
    public int getValue(){
        return value;
    }
    /**
     * Returns the constant whose number matches. Any other number, such as 0 or 4, yields
     * ALARM_EVENT_OCCUR, so callers never get null.
     */
    public static AlarmEventType getValue(int defaultValue) {
        for(AlarmEventType alarmEventType : AlarmEventType.values()) {
            if(alarmEventType.value == defaultValue) {
                return alarmEventType;
            }
        }
        return ALARM_EVENT_OCCUR;
    }
    

}
