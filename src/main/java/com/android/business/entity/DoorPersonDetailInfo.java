/*
 * Mutable record of one person's door-access details: identity, contact fields, card and
 * fingerprint counts, door channel and device lists, and a period held as two longs. Every field
 * has a plain getter and setter with no checks, and toString renders the fields it lists into one
 * line.
 */
package com.android.business.entity;

import java.util.List;

/**
 * Nothing in this class reads or overrides inherited members, so behaviour taken from DataInfo is
 * unchanged.
 */
public class DoorPersonDetailInfo extends DataInfo {

    private String personId;//人的id
    private String roomId;
    private int type;
    private String firstName;
    private String lastName;
    private String departmentId;
    private int gender;
    private String telNumber;
    private String email;
    /**
     * cardNum, fingerPrints, gender, type and cardType read 0 until set, so a stored 0 cannot be
     * told apart from a field that was never assigned.
     */
    private int cardNum;
    private int fingerPrints;
    /**
     * Null until setDoorChannelIds runs. The setter stores the caller's list itself, so later
     * changes to that list show through this object and through the getter.
     */
    private List<String> doorChannelIds;
    /**
     * initialTime and expiredTime are raw longs; nothing here checks that one precedes the other
     * or fixes their unit.
     */
    private long initialTime;
    private long expiredTime;
    private List<String> doorDeviceCodes;

    private int cardType;



    public int getCardNum() {
        return cardNum;
    }

    public int getCardType() {
        return cardType;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public List<String> getDoorChannelIds() {
        return doorChannelIds;
    }

    public List<String> getDoorDeviceCodes() {
        return doorDeviceCodes;
    }

    public String getEmail() {
        return email;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getFingerPrints() {
        return fingerPrints;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGender() {
        return gender;
    }

    public long getInitialTime() {
        return initialTime;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPersonId() {
        return personId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public int getType() {
        return type;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDoorChannelIds(List<String> doorChannelIds) {
        this.doorChannelIds = doorChannelIds;
    }

    /**
     * Stores the list by reference, as setDoorChannelIds does.
     */
    public void setDoorDeviceCodes(List<String> doorDeviceCodes) {
        this.doorDeviceCodes = doorDeviceCodes;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setFingerPrints(int fingerPrints) {
        this.fingerPrints = fingerPrints;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInitialTime(long initialTime) {
        this.initialTime = initialTime;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Wraps string fields in single quotes; a null field prints as the text null, and the list
        // prints through its own toString.
        return "DoorPersonDetailInfo{" +
                "personId='" + personId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", type=" + type +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", gender=" + gender +
                ", telNumber='" + telNumber + '\'' +
                ", email='" + email + '\'' +
                ", cardNum=" + cardNum +
                ", fingerPrints=" + fingerPrints +
                ", doorChannelIds=" + doorChannelIds +
                '}';
    }
}
