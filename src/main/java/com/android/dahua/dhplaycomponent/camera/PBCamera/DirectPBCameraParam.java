/*
 * Extends the direct camera parameters with playback fields: a start and end time, an offset time,
 * a record type, a public list of record files, and a public flag for playback by time. Record
 * files are appended through addRecordFile to a list that is created with the object, so the list
 * is not null unless a caller replaces the public field.
 */
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import com.android.dahua.dhplaycomponent.camera.inner.DirectBaseCameraParam;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 衍生类回放参数类
 */
public class DirectPBCameraParam extends DirectBaseCameraParam {

    private int startTime;
    private int endTime;
    /**
     * 回放指定时间
     */
    private int offsetTime;
    /**
     * 录像类型
     */
    private int recordType;
    public List<LCPBRecordFileInfo> recordFileList = new ArrayList<>();

    public boolean isPlayBackByTime;

    public void setOffsetTime(int offsetTime) {
        this.offsetTime = offsetTime;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    /**
     * Appends in call order and keeps duplicates. A null argument is added as is, since ArrayList
     * accepts null.
     */
    public void addRecordFile(LCPBRecordFileInfo recordFile) {
        this.recordFileList.add(recordFile);
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getOffsetTime() {
        return offsetTime;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
