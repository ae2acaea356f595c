/*
 * Lists the alarm group codes as string constants, so comparisons against them need equals on text
 * rather than integer checks. Codes 1 to 26 sit at the top, and the codes from 101 up follow
 * separately.
 */
package com.android.business.entity;

public class AlarmGroupType {
    /**
     * These fields are static but not final. An assignment anywhere changes the code that every
     * later reader sees, and two names could end up holding the same text.
     */
    public static String DEVICE = "1";
    public static String ENC_CHL = "2";
    public static String ALARM_INPUT_CHL = "3";
    public static String IVS_CHANNEL = "4";
    public static String DOOR_CHANNEL = "5";
    public static String SYSTEM = "6";
    public static String ENVIRONMENT = "7";
    public static String ALARM_HOST = "8";
    public static String VECHILE = "9";
    public static String VTT  = "10";
    public static String THERMAL  = "11";
    public static String MCS = "12";
    public static String TRAFFIC_ALARM = "14";
    public static String DOOR_EXCEPTION = "15";
    public static String DOOR_ALARM = "16";
    public static String TRAFFIC_VIOLATION = "17";
    public static String PERSON_TYPE = "18";
    public static String FACE_RECOGNIZE = "19";
    public static String EMERGENCY = "20";
    public static String RADAR = "21";
    public static String EVS_NVR_DEVICE = "22";
    public static String ACCESS = "23";
    public static String AUDIO_DETECTION = "24";
    public static String AC_DEVICE = "25";
    /*** 智能分析事件 */
    public static String CUSTOM_ALARM = "26";
    
    /*** 脸谱告警 */
    public static String FACE_CONTROL = "105";
    /*** 车牌告警 */
    public static String CAR_CONTROL = "106";
    /*** 通用告警*/
    public static String COMMON_DEVICE = "101";
    /*** 维护告警*/
    public static String MAINTENANCE_ALARM = "102";
    /*** 客流量检测告警*/
    public static String PASSENGER_FLOW = "103";
    /*** 人形检测告警*/
    public static String PERSON_FEATURE = "104";
}
