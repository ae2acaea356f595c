/*
 * Maps alarm handling states to the integers they carry, converting in both directions through
 * parseToInt and getValue.
 */
package com.android.business.entity;

public enum AlarmDealwithType {
    /** 全部报警 */
    ALARM_DEALWITH_ALL(-1),
    /** 处理中 */
    ALARM_DEALWITH_PENDING(0x1),
    /** 已解除 */
    ALARM_DEALWITH_RESOLVE(0x2),
    /** 已建议 */
    ALARM_DEALWITH_SUGGESTTED(0x4),
    /** 已忽略 */
    ALARM_DEALWITH_IGNORED(0x8),
    /** 未处理 */
    ALARM_DEALWITH_UNPROCESSED(0x10);
    ;
    private int value;
    
    private AlarmDealwithType(){
        value = Counter.nextValue;
        Counter.nextValue = value + 1;
    }

    /**
     * Each constant passes its own number here. Counter.nextValue is left one past the last
     * constant built, which is 0x11 after ALARM_DEALWITH_UNPROCESSED.
     */
    private AlarmDealwithType(int value){
        this.value = value;
        Counter.nextValue = value + 1;
    }
    
    public static class Counter {
        public static int nextValue;
    }

    public static int parseToInt(AlarmDealwithType alarmDealwithType){
        return alarmDealwithType.value;
    }
    /**
     * Scans values() in a line. A number with no constant, such as 3, falls back to
     * ALARM_DEALWITH_UNPROCESSED rather than null, while -1 returns ALARM_DEALWITH_ALL.
     */
    public static AlarmDealwithType getValue(int defaultValue) {
        for(AlarmDealwithType alarmDealwithType : AlarmDealwithType.values()) {
            if(alarmDealwithType.value == defaultValue) {
                return alarmDealwithType;
            }
        }
        return ALARM_DEALWITH_UNPROCESSED;
    }
    
}
