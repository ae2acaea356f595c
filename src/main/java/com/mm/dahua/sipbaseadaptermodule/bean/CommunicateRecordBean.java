package com.mm.dahua.sipbaseadaptermodule.bean;

import com.mm.dahua.sipbaseadaptermodule.info.VtCallNotifyInfo;

/**
 * Description: record the start, stop time, error code, error desc by audio video call
 */

public class CommunicateRecordBean extends VtCallNotifyInfo {
    // communicate start time
    private int startTime;
    // communicate end time
    private int endTime;
    // distinguishes the receiving side from the initiating side
    private boolean isReceive;
    // communicate id
    private String id;
    /**
     * Set to false here, so a record built without setDial counts as not dialled.
     */
    private boolean isDial = false;
    // communicate error code
    private int errCode;
    // communicate error description
    private String errDesc;
    // ring time before receive call or cancel call
    private int ringTime;

    /**
     * Defaults to false; set only through setOpenDoor.
     */
    private boolean isOpenDoor;

    /**
     * Defaults to false; set only through setPhonePreemptive.
     */
    private boolean isPhonePreemptive;

    /**
     * Times are plain ints with no unit fixed by this class; startTime and endTime must use the
     * same unit for their difference to mean anything.
     */
    public int getEndTime() {
        return endTime;
    }

    /**
     * Stays 0 unless set, so 0 cannot mark a recorded error on its own.
     */
    public int getErrCode() {
        return errCode;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public String getId() {
        return id;
    }

    /**
     * Stays 0 for a call that never rang or was never given a ring time.
     */
    public int getRingTime() {
        return ringTime;
    }

    public int getStartTime() {
        return startTime;
    }

    public boolean isDial() {
        return isDial;
    }

    public boolean isOpenDoor() {
        return isOpenDoor;
    }

    public boolean isPhonePreemptive() {
        return isPhonePreemptive;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setDial(boolean dial) {
        isDial = dial;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenDoor(boolean openDoor) {
        isOpenDoor = openDoor;
    }

    public void setPhonePreemptive(boolean phonePreemptive) {
        isPhonePreemptive = phonePreemptive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public void setRingTime(int ringTime) {
        this.ringTime = ringTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
}
