/*
 * A serializable record of one vehicle in an archive: its plate number, brand, colour and remark,
 * together with its owner's contact and identity details. All twelve fields are Strings that start
 * as null. The getters and setters pass values through unchanged, so callers must enforce any
 * format for plate number, telephone, email or identity number. Implementing Serializable lets an
 * instance be written and read by standard Java serialization as long as every field stays a
 * String.
 */
package com.android.business.entity.archives;

import java.io.Serializable;

/**
 * 档案系统车辆对象
 */
public class ArchivesVehicle implements Serializable {

    /**
     * 业主地址
     */
    private String ownerAddress;

    /**
     * 业主邮箱
     */
    private String ownerEmail;

    /**
     * 业主性别
     */
    private String ownerGender;

    /**
     * 组id
     */
    private String ownerGroup;

    /**
     * 业主身份证号
     */
    private String ownerIdentity;

    /**
     * 业主姓名
     */
    private String ownerName;

    /**
     * 关联业主人员ID
     */
    private String ownerPersonId;

    /**
     * 业主电话
     */
    private String ownerTel;

    /**
     * 车牌号
     */
    private String plateNo;

    /**
     * 备注
     */
    private String remark;

    /**
     * 车辆品牌
     */
    private String vehicleBrand;

    /**
     * 车辆颜色
     */
    private String vehicleColor;

    /**
     * Each getter in this class returns null for a field that was never set, so callers that
     * display or compare values must handle null.
     */
    public String getOwnerAddress() {
        return ownerAddress;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public String getOwnerGender() {
        return ownerGender;
    }

    public String getOwnerGroup() {
        return ownerGroup;
    }

    public String getOwnerIdentity() {
        return ownerIdentity;
    }

    public String getOwnerName() {
        return ownerName;
    }

    /**
     * The owner is linked to a person only by this id string. Nothing here keeps it consistent
     * with the owner name, telephone or identity fields stored alongside it.
     */
    public String getOwnerPersonId() {
        return ownerPersonId;
    }

    public String getOwnerTel() {
        return ownerTel;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getRemark() {
        return remark;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    /**
     * Gender is free text here, so any coding of its values is up to the callers.
     */
    public void setOwnerGender(String ownerGender) {
        this.ownerGender = ownerGender;
    }

    public void setOwnerGroup(String ownerGroup) {
        this.ownerGroup = ownerGroup;
    }

    public void setOwnerIdentity(String ownerIdentity) {
        this.ownerIdentity = ownerIdentity;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerPersonId(String ownerPersonId) {
        this.ownerPersonId = ownerPersonId;
    }

    public void setOwnerTel(String ownerTel) {
        this.ownerTel = ownerTel;
    }

    /**
     * The plate number is stored as given. Two vehicles with the same plate written in different
     * case or spacing are not matched by this class.
     */
    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }
}
