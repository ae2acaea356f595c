/*
 * Models one alarm message: the alarm record fields, a nested FaceInfo with face-recognition
 * details, linked video channels and photos, handling records, and per-item read and selected
 * flags. Several accessors use names that differ from the fields they reach. getAlarmId reads
 * alarmCode, getAlarmSourceId reads nodeCode, getLevel reads alarmGrade, getName reads
 * alarmSourceName and getTime reads alarmDate. Unset fields keep Java defaults, except readType,
 * message and dealWith, which have explicit starting values.
 */
package com.android.business.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AlarmMessageInfo extends DataInfo{
    /**
     * Plain holder for a recognised person's details. Every string starts null and similarity
     * starts at 0.0, and each getter returns exactly what the matching setter stored.
     */
    public static class FaceInfo {
        private String name;
        private String memo;
        private String gender;
        private String birthday;
        private String nationality;
        private String personId;
        private String personTypeId;
        private String personTypeName;
        private String repositoryId;
        private String repositoryName;
        private String repositoryColor;
        private String faceImageUrl;
        private String housePhotoUrl;
        private String tel;
        /**
         * Stored as given; this class neither scales nor bounds it.
         */
        private double similarity;
        private String surveillance;
        private String time;


        public String getBirthday() {
            return birthday;
        }

        public String getFaceImageUrl() {
            return faceImageUrl;
        }

        public String getGender() {
            return gender;
        }

        public String getHousePhotoUrl() {
            return housePhotoUrl;
        }

        public String getMemo() {
            return memo;
        }

        public String getName() {
            return name;
        }

        public String getNationality() {
            return nationality;
        }

        public String getPersonId() {
            return personId;
        }

        public String getPersonTypeId() {
            return personTypeId;
        }

        public String getPersonTypeName() {
            return personTypeName;
        }

        public String getRepositoryColor() {
            return repositoryColor;
        }

        public String getRepositoryId() {
            return repositoryId;
        }

        public String getRepositoryName() {
            return repositoryName;
        }

        public double getSimilarity() {
            return similarity;
        }

        public String getSurveillance() {
            return surveillance;
        }

        public String getTel() {
            return tel;
        }

        public String getTime() {
            return time;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setFaceImageUrl(String faceImageUrl) {
            this.faceImageUrl = faceImageUrl;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHousePhotoUrl(String housePhotoUrl) {
            this.housePhotoUrl = housePhotoUrl;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setPersonTypeId(String personTypeId) {
            this.personTypeId = personTypeId;
        }

        public void setPersonTypeName(String personTypeName) {
            this.personTypeName = personTypeName;
        }

        public void setRepositoryColor(String repositoryColor) {
            this.repositoryColor = repositoryColor;
        }

        public void setRepositoryId(String repositoryId) {
            this.repositoryId = repositoryId;
        }

        public void setRepositoryName(String repositoryName) {
            this.repositoryName = repositoryName;
        }

        public void setSimilarity(double similarity) {
            this.similarity = similarity;
        }

        public void setSurveillance(String surveillance) {
            this.surveillance = surveillance;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
    /**
     * Null until setFaceInfo is called, so readers must check it.
     */
    private FaceInfo faceInfo;
    // 告警事件 id
    private String alarmCode;
    private int alarmGrade;
    /**
     * Read and written through getTime and setTime; the class does not define its unit.
     */
    private long alarmDate;
    private String channelCode;
    // 告警来源设备名称
    private String alarmSourceName;
    // 告警来源设备编码
    private String deviceCode;
    // pushid
    private String alarmDBId;
    /**
     * Built lazily by getPicurlArray; no setter in this class assigns it.
     */
    private List<String> linkPhotos;
    /**
     * Stored and returned by reference through setLinkVideos and getLinkVideos, so a change made
     * through one holder of the list shows through the other.
     */
    private List<LinkVideoChannel> linkVideoChannels;
    
    /**
     * Returns dealWith, which starts as ALARM_DEALWITH_UNPROCESSED. Java allows this getter above
     * the field's declaration because fields belong to the whole class.
     */
    public AlarmDealwithType getDealWith() {
        return dealWith;
    }

    public void setDealWith(AlarmDealwithType dealWith) {
        this.dealWith = dealWith;
    }

    /** 是否选中 */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * New messages count as unread until setReadType changes this.
     */
    private ReadType readType = ReadType.Unread;
    private int nodeType;
    /**
     * Holds the alarm source id; only getAlarmSourceId and setAlarmSourceId touch it.
     */
    private String nodeCode;
    /** 告警类型 */
    private int alarmType ;
    /**
     * Starts empty rather than null, so getMessage returns a usable string on a fresh object.
     */
    private String message = "";
    private AlarmDealwithType dealWith = AlarmDealwithType.ALARM_DEALWITH_UNPROCESSED;
    
    /***告警快览预览*/
    private String alarmPicture;

    /**********维护告警*************/
    /** 处理用户*/
    private String handleUser;
    /** 处理日期*/
    private String handleDate;
    /** 处理意见*/
    private String comment;
    /** 分组信息*/
    private MsgGroupInfo msgGroupInfo;

    /**
     * Null until setAlarmHandleInfos stores a list; the getter returns that same list.
     */
    private List<AlarmHandleInfo> alarmHandleInfos ;
    /**
     * Returns the value stored by setAlarmDBId, which is separate from the alarmCode returned by
     * getAlarmId.
     */
    public String getAlarmDBId() {
        return alarmDBId;
    }

    public List<AlarmHandleInfo> getAlarmHandleInfos() {
        return alarmHandleInfos;
    }


    public String getAlarmId() {
        return alarmCode;
    }

    public String getAlarmSourceId() {
        return nodeCode;
    }


    public int getAlarmType() {
        return alarmType;
    }

    /**
     * Channel and device ids live in separate fields, channelCode and deviceCode, and each is set
     * on its own.
     */
    public String getChannelId(){
        return channelCode;
    }
    
    public String getComment() {
        return comment;
    }

    public String getDeviceId() {
        return deviceCode;
    }

    public FaceInfo getFaceInfo() {
        return faceInfo;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public String getHandleUser() {
        return handleUser;
    }

    public int getLevel() {
        return alarmGrade;
    }

    public List<LinkVideoChannel> getLinkVideos() {
        return linkVideoChannels;
    }

    public String getMessage() {
        return message;
    }

    public MsgGroupInfo getMsgGroupInfo() {
        return msgGroupInfo;
    }

    public String getName() {
        return alarmSourceName;
    }

    /**
     * The first call with linkPhotos null creates the list and seeds it with alarmPicture if that
     * is non-empty, so an empty or null picture yields an empty list. Later calls return the same
     * list even if alarmPicture changes, and anything a caller adds to it appears in every later
     * call.
     */
    public List<String> getPicurlArray() {
        if (linkPhotos == null) {
            linkPhotos = new ArrayList<String>();
            if(!TextUtils.isEmpty(alarmPicture)){
                linkPhotos.add(alarmPicture);
            }
        }
        return linkPhotos;
    }


    public ReadType getReadType() {
        return readType;
    }

    public long getTime() {
        return alarmDate;
    }

    /**
     * Although the parameter is named alarmId, this sets alarmDBId and not alarmCode; setAlarmId
     * writes alarmCode.
     */
    public void setAlarmDBId(String alarmId) {
        this.alarmDBId = alarmId;
    }
    public void setAlarmHandleInfos(List<AlarmHandleInfo> alarmHandleInfos) {
        this.alarmHandleInfos = alarmHandleInfos;
    }

    public void setAlarmId(String alarmId) {
        this.alarmCode = alarmId;
    }

    public void setAlarmSourceId(String alarmSourceId) {
        this.nodeCode = alarmSourceId;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setChannelId(String channelId){
        this.channelCode = channelId;
    }
    
    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDeviceId(String deviceId) {
        this.deviceCode = deviceId;
    }

    public void setFaceInfo(FaceInfo faceInfo) {
        this.faceInfo = faceInfo;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public void setHandleUser(String handleUser) {
        this.handleUser = handleUser;
    }

    public void setLevel(int level) {
        this.alarmGrade = level;
    }

    public void setLinkVideos(List<LinkVideoChannel> linkVideoChannels) {
        this.linkVideoChannels = linkVideoChannels;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsgGroupInfo(MsgGroupInfo msgGroupInfo) {
        this.msgGroupInfo = msgGroupInfo;
    }

    public void setName(String name) {
        this.alarmSourceName = name;
    }


    /**
     * Replaces the read state; the parameter is a ReadType, not a boolean.
     */
    public void setReadType(ReadType isRead) {
        this.readType = isRead;
    }

    public void setTime(long time) {
        this.alarmDate = time;
    }

    
    /**
     * One linked video channel held in public fields, all three starting null.
     */
    public static class LinkVideoChannel {
        public String channelId;
        public String channelName;
        public String streamType;
    }
    
    /**
     * Read state of a message; Unread is the field default in AlarmMessageInfo.
     */
    public enum ReadType {
        Readed, Unread
    }

}
