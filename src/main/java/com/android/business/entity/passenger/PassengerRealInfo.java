/*
 * Holds the current figures for one group: its id and name, a user-defined id and text, stay,
 * enter, exit and available counts, and a limit-flow setting. It is a plain bean built on
 * DataInfo, with one getter and setter pair per field and no logic of its own.
 */
package com.android.business.entity.passenger;

import com.android.business.entity.DataInfo;

public class PassengerRealInfo extends DataInfo {

    private String groupId;
    private String groupName;
    /**
     * The int fields stay 0 until set, so an unset count cannot be told apart from a real zero.
     */
    private int userDefinedId;
    private String userDefinedText;
    private int stayNumber;
    private int enterNumber;
    private int exitNumber;
    private int availableNumber;
    /**
     * Kept as an int with no range check; the setter stores any value it is given.
     */
    private int enableLimitFlow;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getUserDefinedId() {
        return userDefinedId;
    }

    public void setUserDefinedId(int userDefinedId) {
        this.userDefinedId = userDefinedId;
    }

    public String getUserDefinedText() {
        return userDefinedText;
    }

    public void setUserDefinedText(String userDefinedText) {
        this.userDefinedText = userDefinedText;
    }

    public int getStayNumber() {
        return stayNumber;
    }

    public void setStayNumber(int stayNumber) {
        this.stayNumber = stayNumber;
    }

    public int getEnterNumber() {
        return enterNumber;
    }

    public void setEnterNumber(int enterNumber) {
        this.enterNumber = enterNumber;
    }

    public int getExitNumber() {
        return exitNumber;
    }

    public void setExitNumber(int exitNumber) {
        this.exitNumber = exitNumber;
    }

    public int getAvailableNumber() {
        return availableNumber;
    }

    public void setAvailableNumber(int availableNumber) {
        this.availableNumber = availableNumber;
    }

    public int getEnableLimitFlow() {
        return enableLimitFlow;
    }

    public void setEnableLimitFlow(int enableLimitFlow) {
        this.enableLimitFlow = enableLimitFlow;
    }
}
