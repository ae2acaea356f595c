/*
 * Carries one alarm confirmation in public fields that callers set directly, with non-null
 * defaults from the constructor.
 */
package com.android.business.entity;

import java.util.ArrayList;
import java.util.List;

public class AlarmConfirmInfo extends DataInfo {
    public String alarmSrcDevId;
    public long alarmOccurTime;
    public long confirmTime;
    public String alarmId;
    public int eventType;
    public String handleUser;
    /** 告警处理状态 */
    public String handleStatus ;
    /** 转交人员*/
    public String dispatchUser;
    public int dealWith;
    public int alarmType;
    public String alarmMessage;
    /** 收件人的邮件地址组 */
    public List<String> mailReceivers;
    /** 处理意见*/
    public String comment;
    public String alarmDate;
    /**
     * Strings start empty and the receiver list starts empty, so readers need no null checks until
     * a field is reassigned. dealWith starts at -1, the number AlarmDealwithType uses for
     * ALARM_DEALWITH_ALL, and eventType starts at 1, the number of ALARM_EVENT_OCCUR.
     */
    public AlarmConfirmInfo(){
        alarmSrcDevId="";
        alarmOccurTime=0;
        confirmTime=0;
        dealWith=-1;
        alarmType=0;
        alarmMessage="";
        eventType=1;
        alarmId="";
        handleUser="";
        handleStatus="";
        dispatchUser="";
        mailReceivers=new ArrayList<String>();
        comment="";
        alarmDate="";
    }
}
