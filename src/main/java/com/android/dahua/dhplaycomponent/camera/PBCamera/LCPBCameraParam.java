/*
 * Holds playback settings: a time range, an offset, an index into a record file list, and flags
 * for cloud, by-time and by-file playback. Each setter stores its value unchecked, and isEmpty
 * reports whether there are no record files to play.
 */
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import com.android.dahua.dhplaycomponent.camera.inner.LCBaseCameraParam;

import java.util.List;

public class LCPBCameraParam extends LCBaseCameraParam {

    private int startTime;
    private int endTime;
    private int offsetTime;
    /**
     * Nothing here checks fileIndex against the size of the list. It starts at 0.
     */
    private int fileIndex;
    private List<LCPBRecordFileInfo> recordFilelist;
    private boolean isCloud;
    /**
     * isByTime and isByFile are separate fields, so both can be true or both false at once.
     * Neither setter clears the other.
     */
    private boolean isByTime;
    private boolean isByFile;

    public LCPBCameraParam(){}

    public int getOffsetTime() {
        return offsetTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public List<LCPBRecordFileInfo> getRecordFilelist() {
        return recordFilelist;
    }

    public void setOffsetTime(int offsetTime) {
        this.offsetTime = offsetTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setIsCloud(boolean cloud) {
        isCloud = cloud;
    }

    public boolean getIsCloud() {
        return isCloud;
    }

    public void setIsByFile(boolean byFile) {
        isByFile = byFile;
    }

    public void setIsByTime(boolean byTime) {
        isByTime = byTime;
    }

    public boolean getIsByFile() {
        return isByFile;
    }

    public boolean getIsByTime() {
        return isByTime;
    }

    /**
     * Stores the caller's list reference itself, not a copy. Later changes to that list show
     * through getRecordFilelist and isEmpty.
     */
    public void setRecordFilelist(List<LCPBRecordFileInfo> recordFileInfoList) {
        this.recordFilelist = recordFileInfoList;
    }

    public void setFileIndex(int fileIndex) {
        this.fileIndex = fileIndex;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }


    /**
     * Returns true for a null list as well as an empty one. For example, a new object with no list
     * set gives true.
     */
    public boolean isEmpty() {
        return recordFilelist == null ||recordFilelist.isEmpty();
    }
}
