/*
 * Holds the description of one device: address, names, group, online state, type, ability mask,
 * time zone and daylight-saving settings with start and end TimeBeans, and a list of related
 * identifiers. Fields start with usable defaults: state Offline, type UNKNOWN and an empty list,
 * so a fresh instance reads sensibly before any setter runs. The constructor tags the inherited
 * node type with 2, as ChannelInfo does with 3. The String overload of setState turns a text code
 * into a state, and every other accessor stores or returns its value unchanged.
 */
package com.android.business.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeviceInfo extends DataInfo {
    public enum DeviceState{
        Online,
        Offline,
        Upgrade
    }

    /**
     * Bit flag tested against the int ability field; for example, ability 0x1001 has PTZ set
     * because 0x1001 & 0x1000 is nonzero.
     */
    public class Ability{
        public static final int PTZ = 0x1000;
    }

    /**
     * Serializable holder for one daylight-saving boundary; all four parts are kept as strings,
     * and no code here parses or validates them.
     */
    public static class TimeBean implements Serializable{
        public TimeBean(String month, String week, String day, String time) {
            this.month = month;
            this.week = week;
            this.day = day;
            this.time = time;
        }

        public TimeBean() {
        }


        private  String month;
        private  String week;
        private  String day;
        private  String time;

        public String getDay() {
            return day;
        }

        public String getMonth() {
            return month;
        }

        public String getTime() {
            return time;
        }

        public String getWeek() {
            return week;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setWeek(String week) {
            this.week = week;
        }


        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("{month:").append(month).append(",")
            .append("week:").append(week).append(",")
            .append("day:").append(day).append(",")
            .append("time:").append(time).append("}");
            return builder.toString();
        }
    }

    private String deviceModelStr;
    private String ip;
    /**
     * These defaults hold until a setter runs, though either setter accepts null and replaces
     * them.
     */
    private DeviceState state = DeviceState.Offline;
    private DeviceType type = DeviceType.UNKNOWN;
    private String groupUuid;
    private String snCode;
    private String name;
    private int ability;
    private String domainId;
    private String logo;
    private String port;
    private String callNumber;
    /**
     * The time zone and daylight-saving fields are stored exactly as received; enableDst is a
     * string, not a boolean.
     */
    private String timezoneName;
    private String timezoneId;
    private String timezoneOffset;
    private String enableDst;
    private TimeBean beginTimeBean;
    private TimeBean endTimeBean;
    private String dstType;
    private int sort;
    private String gbSNCode;
    private String manufacturer;
    /**
     * Starts empty rather than null. The getter returns this live list, so additions made through
     * it change the device itself.
     */
    private List<String> vthRelatedConfirmVTOSipId = new ArrayList<String>();

    /**
     * Node type 2 marks a device.
     */
    public DeviceInfo() {
    	mNodeType = 2;
    }

        public int getAbility() {
            return ability;
        }

    public TimeBean getBeginTimeBean() {
        return beginTimeBean;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public String getDeviceModelStr() {
        return deviceModelStr;
    }

    public String getDomainId(){
            return domainId;
        }

        public String getDstType() {
            return dstType;
        }

        public String getEnableDst() {
            return enableDst;
        }

        public TimeBean getEndTimeBean() {
            return endTimeBean;
        }

        public String getGbSNCode() {
            return gbSNCode;
        }

        public String getGroupUuid() {
            return groupUuid;
        }

        public String getIp() {
              return ip;
        }

        public String getLogo() {
            return logo;
        }



        public String getManufacturer() {
            return manufacturer;
        }

        public String getName() {
            return name;
        }




    public String getPort() {
        return port;
    }


        public String getSnCode() {
            return snCode;
        }

        public int getSort() {
            return sort;
        }

        public DeviceState getState() {
             return state;
        }
        public String getTimezoneId() {
            return timezoneId;
        }


    public String getTimezoneName() {
        return timezoneName;
    }

    public String getTimezoneOffset() {
        return timezoneOffset;
    }


        public DeviceType getType() {
            return type;
        }

        public List<String> getVthRelatedConfirmVTOSipId() {
            return vthRelatedConfirmVTOSipId;
        }

        public void setAbility(int ability) {
            this.ability = ability;
        }


        public void setBeginTimeBean(TimeBean beginTimeBean) {
            this.beginTimeBean = beginTimeBean;
        }

        public void setCallNumber(String callNumber) {
            this.callNumber = callNumber;
        }

        public void setDeviceModelStr(String deviceModelStr) {
            this.deviceModelStr = deviceModelStr;
        }

        public void setDomainId(String domainId){
                 this.domainId = domainId;
        }

        public void setDstType(String dstType) {
            this.dstType = dstType;
        }

        public void setEnableDst(String enableDst) {
            this.enableDst = enableDst;
        }

        public void setEndTimeBean(TimeBean endTimeBean) {
            this.endTimeBean = endTimeBean;
        }

        public void setGbSNCode(String gbSNCode) {
            this.gbSNCode = gbSNCode;
        }

        public void setGroupUuid(String groupUuid) {
            this.groupUuid = groupUuid;
        }

        public void setIp(String ip) {
             this.ip = ip;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public void setName(String name) {
             this.name = name;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public void setSnCode(String snCode) {
             this.snCode = snCode;
        }

        public void setSort(int sort) {
               this.sort = sort;
       }

    public void setState(DeviceState state) {
        this.state = state;
    }

        /**
         * Only the exact text "1" gives Online, while "0", "01" and "" give Offline. Because
         * equals is called on the argument, a null argument throws NullPointerException.
         */
        public void setState(String state){
            if(state.equals("1")){
                this.state = DeviceState.Online;
            }else{
                this.state = DeviceState.Offline;
            }
        }
    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setTimezoneOffset(String timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

        public void setType(DeviceType aValue) {
            this.type = aValue;
        }

        /**
         * Replaces the list reference outright, so the device then shares the caller's list, and
         * null is accepted.
         */
        public void setVthRelatedConfirmVTOSipId(List<String> vthRelatedConfirmVTOSipId) {
            this.vthRelatedConfirmVTOSipId = vthRelatedConfirmVTOSipId;
        }

}
