/*
 * Describes one recording segment: its time range, event, source, storage and stream kinds, and
 * where it is held, either a cloud URL and file name or a disk id, file handle and file length.
 * Nested enums list the allowed values for each kind, and DomainType adds an integer mapping. The
 * class only stores values; each field is set on its own, and nothing here checks that they agree
 * with each other.
 */
package com.android.business.entity;

import java.util.List;

public class RecordInfo extends DataInfo {
    /**
     * Pairs each platform kind with an int kept in the public value field.
     */
    public enum DomainType {
        
        DSSPlantForm(0), LeChengPlantForm(1);
        
        public int value;
        
        DomainType(int value) {
            this.value = value;
        }
        
        /**
         * Only 1 maps to LeChengPlantForm; every other number, including 0, negatives and codes
         * such as 2, falls back to DSSPlantForm, so this never returns null. It sits beside the
         * built-in valueOf(String) that every enum has.
         */
        public static DomainType valueOf(int value) {
            if (value == 1) {
                return DomainType.LeChengPlantForm;
            } else {
                return DomainType.DSSPlantForm;
            }
        }
    }

    /** 录像事件类型 */
    public enum RecordEventType {
        /** 全部类型 */
        All,
        /** 手动录像 */
        Manual,
        /** 事件录像 */
        Event,
        /** 正常类型 */
        Normal,
        /** 报警类型 */
        Alarm,
        /** 动检类型 */
        Motion_Detect,
        /** 视频丢失 */
        Video_Lost,
        /** 遮挡报警 */
        Video_Shelter,
        /** 定时录像 */
        Timer,
        /** 全天录像 */
        All_Day,
        /** 文件转码 */
        File_Transform
    }

    /**
     * 录像资源
     * 
     */
    public enum RecordResource {
        /** 设备+平台 */
        All,
        /** 设备 */
        Device,
        /** 平台 */
        Platform
    }

    /**
     * 录像类型
     * 
     */
    public enum RecordType {
        /** 设备本地录像 */
        DeviceLocal,
        /** 平台存储 */
        PrivateCloud,
        /** 公有云存储 */
        PublicCloud
    }

    /**
     * 码流类型
     * 
     */
    public enum StreamType {
        /** 主码流和子码流 */
        All_Type, Main_Type, Assist_Type
    }

    // 录像的报警Id
    private int                 pAlarmId;

    // 录像事件类型
    private RecordEventType     eventType;

    // 录像资源
    private RecordResource      recordResource;

    // 录像类型
    private RecordType          recordType;

    // 码流类型
    private StreamType          streamType;

    // 录像结束时间
    private long                endTime;

    // 录像开始时间
    private long                startTime;

    // 云存储录像URL地址
    private String              cloudUrl;

    // 挂载盘符
    public String               diskId;
    /**
     * Read and written only through its accessors; like the other object fields it starts null.
     */
    private String              fileName;
    // 文件句柄
    public long                 fileHandle;

    // 录像文件的总长度
    private long                fileLength;

    /**
     * Public, so it can be written directly as well as through setSsId.
     */
    public String               ssId;

    // 报警时间列表
    private List<String>        alarmTimes;

    // 背景图片地址
    private String              backgroudImgUrl;

    // 录像类型数据
    private RecordType          type;

    private String              cameraId;

    private boolean             recordHideState;

    private String              chnlUuid;

    /**
     * Holds plain int codes, not RecordType values; nothing in this class converts between the
     * two.
     */
    private int[]               vecRecType;

    /**
     * Returns the stored list as it is, possibly null.
     */
    public List<String> getAlarmTimes() {
        return alarmTimes;
    }

    public String getBackgroudImgUrl() {
        return backgroudImgUrl;
    }

    public String getCameraId() {
        return cameraId;
    }

    public String getChnlUuid() {
        return chnlUuid;
    }

    /**
     * 云录像URL
     */
    public String getCloudUrl() {
        return cloudUrl;
    }

    /**
     * 本地录像
     */
    public String getDiskId() {
        return diskId;
    }

    /**
     * Stored as given; the class does not relate it to startTime.
     */
    public long getEndTime() {
        return endTime;
    }

    public RecordEventType getEventType() {
        return eventType;
    }

    /**
     * 文件句柄
     */
    public long getFileHandle() {
        return fileHandle;
    }

    /**
     * 云录像文件的总长度
     */
    public long getFileLength() {
        return fileLength;
    }

    /**
     * 云录像文件名
     */
    public String getFileName() {
        return fileName;
    }

    public RecordResource getRecordResource() {
        return recordResource;
    }

    public RecordType getRecordType() {
        return recordType;
    }

    public String getSsId() {
        return ssId;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * The return type is the nested StreamType enum with All_Type, Main_Type and Assist_Type,
     * which inside this class shadows the top-level StreamType of the same package; the two are
     * not interchangeable.
     */
    public StreamType getStreamType() {
        return streamType;
    }

    /**
     * recordType and type are two separate fields of the same enum; getRecordType and getType each
     * read only their own.
     */
    public RecordType getType() {
        return type;
    }

    public int[] getVecRecType() {
        return vecRecType;
    }

    public int getpAlarmId() {
        return pAlarmId;
    }

    public boolean isRecordHideState() {
        return recordHideState;
    }

    public void setAlarmTimes(List<String> alarmTimes) {
        this.alarmTimes = alarmTimes;
    }

    public void setBackgroudImgUrl(String backgroudImgUrl) {
        this.backgroudImgUrl = backgroudImgUrl;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setChnlUuid(String chnlUuid) {
        this.chnlUuid = chnlUuid;
    }

    /**
     * 设置云录像URL
     * 
     * @param cloudUrl
     */
    public void setCloudUrl(String cloudUrl) {
        this.cloudUrl = cloudUrl;
    }

    /**
     * 本地录像，设置挂载盘符
     * 
     * @param diskId
     */
    public void setDiskId(String diskId) {
        this.diskId = diskId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEventType(RecordEventType eventType) {
        this.eventType = eventType;
    }

    /**
     * The int parameter is widened into the long field, so a handle outside int range can only be
     * stored by writing the public field directly.
     */
    public void setFileHandle(int handle) {
        this.fileHandle = handle;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRecordHideState(boolean recordHideState) {
        this.recordHideState = recordHideState;
    }

    /**
     * recordResource, recordType, eventType and streamType start null, so a switch on any of them
     * throws NullPointerException until it is set.
     */
    public void setRecordResource(RecordResource recordResource) {
        this.recordResource = recordResource;
    }

    public void setRecordType(RecordType recordType) {
        this.recordType = recordType;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public void setType(RecordType type) {
        this.type = type;
    }

    /**
     * The array is stored and later returned by reference, so a caller that changes it afterwards
     * changes this record too.
     */
    public void setVecRecType(int[] vecRecType) {
        this.vecRecType = vecRecType;
    }

    public void setpAlarmId(int pAlarmId) {
        this.pAlarmId = pAlarmId;
    }

}
