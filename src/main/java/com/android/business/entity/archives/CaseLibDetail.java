/*
 * Holds one case's detail as a mutable data holder. Case-level text fields sit behind getters and
 * setters, and the case's records sit in public collection fields grouped by kind, each typed by
 * one of the static nested bean classes below. Callers fill instances through constructors,
 * setters or direct field writes, and read them back the same way. No method validates, copies or
 * converts anything. The only logic is the string rendering in VehicleCaptureRecordsBean.
 * Construction starts four of the collections empty, while the face, human, access and vehicle
 * capture lists stay null until something assigns them.
 */
package com.android.business.entity.archives;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain container with no explicit constructor, so the compiler supplies the no-argument one.
 * Each new instance runs the instance initializer blocks below in textual order before any caller
 * code can touch it.
 */
public class CaseLibDetail {

  /**
   * Public string constants whose values are spelled the same as their names. They are
   * compile-time constants, so other classes that use them embed the literal text, and renaming a
   * value needs those classes recompiled too.
   */
  public static final String FACE_TAG = "FACE_TAG";
  public static final String VEHICLE_TAG = "VEHICLE_TAG";
  public static final String NON_VEHICLE_TAG = "NON_VEHICLE_TAG";
  public static final String POS_TAG = "POS_TAG";
  public static final String ATTACHMENTS_TAG = "ATTACHMENTS_TAG";

  /**
   * Same pattern as the constants above: the value is the constant's own name. Any code comparing
   * these strings relies on that exact spelling.
   */
  public static final String HUMAN_TAG = "HUMAN_TAG";
  public static final String ACCESS_TAG = "ACCESS_TAG";
  //案件名称
  private String caseName;
  //案件编号
  private String caseNo;
  //案件状态
  private String caseState;
  //案件类型编号
  private String caseTypeId;
  /**
   * 案件结束时间
   */
  private String endTime;

  /**
   * 地点
   */
  private String location;
  /**
   * 备注
   */
  private String remark;
  /**
   * 开始时间
   */
  private String startTime;

  //RecordList<entityName:List<Record>>
  public Map<String, List<ArchivesCaptureInfo>> caseLibRecords;

  {
    // A LinkedHashMap iterates its keys in first-insertion order. Putting an existing key again
    // replaces that key's list but keeps its original position. For example, putting "A", then
    // "B", then "A" again still iterates A, B. A null key or a null list value is accepted.
    caseLibRecords = new LinkedHashMap<String, List<ArchivesCaptureInfo>>();
  }

  //非车辆记录列表
  public List<NonVehicleRecordsBean> nonVehicleRecords;

  {
    // Like the other initializer blocks here, this runs on every construction, so the list is
    // empty rather than null from the start. Callers can add to it without a null check until
    // someone assigns null to the public field.
    nonVehicleRecords = new ArrayList<NonVehicleRecordsBean>();
  }

  //pos机记录列表
  public List<PosRecordsBean> posRecords;

  {
    // Starts empty on every new instance. Because the field is public, a caller may replace it
    // with another list or with null, and readers must then cope with whatever was assigned.
    posRecords = new ArrayList<PosRecordsBean>();
  }

  //附件列表
  public List<AttachmentsBean> attachments;

  {
    // Starts empty on every new instance. Its elements are AttachmentsBean values, which may be
    // built with either of that class's two constructors.
    attachments = new ArrayList<AttachmentsBean>();
  }

  //人像记录列表
  public List<FaceRecordsBean> faceRecords;

  /**
   * Has no initializer, so it is null until assigned. Readers must null-check it, unlike the four
   * collections above that are created empty.
   */
  public List<HumanRecordsBean> humanRecords;

  /**
   * Null until assigned, like humanRecords. The constructor of AccessRecordsBean is the usual way
   * to build its elements.
   */
  public List<AccessRecordsBean> accessRecords;

  /**
   * Null until assigned. Elements are VehicleCaptureRecordsBean values, the only record type here
   * with a toString that prints its fields.
   */
  public List<VehicleCaptureRecordsBean> vehicleCaptureRecords;

  /**
   * The case-level getters return the stored value as is. Each is null until its setter runs,
   * because no initializer gives these fields a default.
   */
  public String getCaseName() {
    return caseName;
  }

  public String getCaseNo() {
    return caseNo;
  }

  public String getCaseState() {
    return caseState;
  }

  public String getCaseTypeId() {
    return caseTypeId;
  }

  public String getEndTime() {
    return endTime;
  }

  public String getLocation() {
    return location;
  }

  public String getRemark() {
    return remark;
  }

  public String getStartTime() {
    return startTime;
  }

  /**
   * The case-level setters store the argument with no trimming or checks, so null and empty
   * strings are kept exactly as passed.
   */
  public void setCaseName(String caseName) {
    this.caseName = caseName;
  }

  public void setCaseNo(String caseNo) {
    this.caseNo = caseNo;
  }

  public void setCaseState(String caseState) {
    this.caseState = caseState;
  }

  public void setCaseTypeId(String caseTypeId) {
    this.caseTypeId = caseTypeId;
  }

  /**
   * Times are kept as plain strings and never parsed here. Nothing checks their format, or that
   * the end time falls after the start time.
   */
  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  /**
   * Describes one file attached to the case. Its fields are public and also have accessors, so a
   * direct field write and a setter call change the same value.
   */
  public static class AttachmentsBean {

    public String attachmentId;
    public String fileName;
    /**
     * The size is held as a string, not a number. Callers that sort or total sizes must parse it
     * themselves and handle null or non-numeric text.
     */
    public String fileSize;
    public String fileType;
    public String fileUrl;
    public String username;
    public String uploadTime;

    public String getAttachmentId() {
      return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
      this.attachmentId = attachmentId;
    }

    public String getFileName() {
      return fileName;
    }

    public void setFileName(String fileName) {
      this.fileName = fileName;
    }

    public String getFileSize() {
      return fileSize;
    }

    public void setFileSize(String fileSize) {
      this.fileSize = fileSize;
    }

    public String getFileType() {
      return fileType;
    }

    public void setFileType(String fileType) {
      this.fileType = fileType;
    }

    public String getFileUrl() {
      return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
      this.fileUrl = fileUrl;
    }

    public String getUsername() {
      return username;
    }

    public void setUsername(String username) {
      this.username = username;
    }

    public String getUploadTime() {
      return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
      this.uploadTime = uploadTime;
    }

    /**
     * The parameters follow a different order from the field declarations: the URL comes before
     * size and type here. All seven are strings, so passing them in declaration order still
     * compiles and silently stores values in the wrong fields.
     */
    public AttachmentsBean(String attachmentId, String fileName, String fileUrl,
                           String fileSize, String fileType, String username,
                           String uploadTime) {

      this.attachmentId = attachmentId;
      this.fileName = fileName;
      this.fileUrl = fileUrl;
      this.fileSize = fileSize;
      this.fileType = fileType;
      this.username = username;
      this.uploadTime = uploadTime;
    }

    /**
     * Java supplies no default constructor once another constructor is declared, so this explicit
     * one is what allows an empty instance. All its fields start null.
     */
    public AttachmentsBean() {

    }
  }

  /**
   * Describes one point-of-sale record tied to a channel, with receipt text and related video
   * links.
   */
  public static class PosRecordsBean {

    public String recordId;
    public String sourceId;
    public String recordTime;
    public String channelId;
    public String channelName;
    public String receiptCode;
    public String receiptInventory;
    /**
     * Holds whatever list was passed in, as the same reference. Later changes made by the caller
     * through that list show up in this bean.
     */
    public List<String> videoUrls;

    public String getChannelId() {
      return channelId;
    }

    public String getChannelName() {
      return channelName;
    }

    public String getReceiptCode() {
      return receiptCode;
    }

    public String getReceiptInventory() {
      return receiptInventory;
    }

    public String getRecordId() {
      return recordId;
    }

    public String getRecordTime() {
      return recordTime;
    }

    public String getSourceId() {
      return sourceId;
    }

    /**
     * Returns the stored list itself, so a caller that modifies the result modifies this record.
     * The result may be null.
     */
    public List<String> getVideoUrls() {
      return videoUrls;
    }

    public void setChannelId(String channelId) {
      this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
      this.channelName = channelName;
    }

    public void setReceiptCode(String receiptCode) {
      this.receiptCode = receiptCode;
    }

    public void setReceiptInventory(String receiptInventory) {
      this.receiptInventory = receiptInventory;
    }

    public void setRecordId(String recordId) {
      this.recordId = recordId;
    }

    public void setRecordTime(String recordTime) {
      this.recordTime = recordTime;
    }

    public void setSourceId(String sourceId) {
      this.sourceId = sourceId;
    }

    /**
     * Takes a raw List and stores it in a field typed List<String>. Nothing checks the element
     * types at this point, so only code reading the elements as String would notice a mismatch.
     */
    public void setVideoUrls(List videoUrls) {
      this.videoUrls = videoUrls;
    }

    /**
     * Positional order is: record id, source id, time, channel id, channel name, video list,
     * receipt code, receipt inventory. The five leading string parameters are easy to swap without
     * any compile error.
     */
    public PosRecordsBean(String recordId, String sourceId, String recordTime,
                          String channelId, String channelName, List videoUrls,
                          String receiptCode, String receiptInventory) {

      this.recordId = recordId;
      this.sourceId = sourceId;
      this.recordTime = recordTime;
      this.channelId = channelId;
      this.channelName = channelName;
      this.videoUrls = videoUrls;
      this.receiptCode = receiptCode;
      this.receiptInventory = receiptInventory;
    }

    /**
     * Gives an instance with every field null, including videoUrls, so readers of a bean built
     * this way must null-check the list.
     */
    public PosRecordsBean() {

    }
  }

  /**
   * Describes one non-vehicle record with vehicle-style attributes and a list of faces found in
   * it. It declares no constructor, so only the implicit no-argument one exists, and every field
   * starts null.
   */
  public static class NonVehicleRecordsBean {

    public String channelId;
    public String channelName;
    public String pictureUrl;
    public String recordId;
    public String recordTime;
    /**
     * The rider count is a string, so any numeric use needs parsing, with null and non-numeric
     * text handled by the caller.
     */
    public String riderNum;
    public String sourceId;
    public String vehicleColor;
    public String vehicleImageUrl;
    public String vehicleType;
    public List<String> videoUrls;
    //非车辆中的人脸
    public List<FaceInfosBean> faceInfos;

    public String getChannelId() {
      return channelId;
    }

    public String getChannelName() {
      return channelName;
    }

    /**
     * Returns the stored face list reference, or null if none was ever set, since this class gives
     * the field no initial value.
     */
    public List<FaceInfosBean> getFaceInfos() {
      return faceInfos;
    }

    public String getPictureUrl() {
      return pictureUrl;
    }

    public String getRecordId() {
      return recordId;
    }

    public String getRecordTime() {
      return recordTime;
    }

    public String getRiderNum() {
      return riderNum;
    }

    public String getSourceId() {
      return sourceId;
    }

    public String getVehicleColor() {
      return vehicleColor;
    }

    public String getVehicleImageUrl() {
      return vehicleImageUrl;
    }

    public String getVehicleType() {
      return vehicleType;
    }

    public List<String> getVideoUrls() {
      return videoUrls;
    }

    public void setChannelId(String channelId) {
      this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
      this.channelName = channelName;
    }

    /**
     * Accepts a raw List and stores it in the field typed List<FaceInfosBean>, keeping the
     * caller's reference rather than a copy.
     */
    public void setFaceInfos(List faceInfos) {
      this.faceInfos = faceInfos;
    }

    public void setPictureUrl(String pictureUrl) {
      this.pictureUrl = pictureUrl;
    }

    public void setRecordId(String recordId) {
      this.recordId = recordId;
    }

    public void setRecordTime(String recordTime) {
      this.recordTime = recordTime;
    }

    public void setRiderNum(String riderNum) {
      this.riderNum = riderNum;
    }

    public void setSourceId(String sourceId) {
      this.sourceId = sourceId;
    }

    public void setVehicleColor(String vehicleColor) {
      this.vehicleColor = vehicleColor;
    }

    public void setVehicleImageUrl(String vehicleImageUrl) {
      this.vehicleImageUrl = vehicleImageUrl;
    }

    public void setVehicleType(String vehicleType) {
      this.vehicleType = vehicleType;
    }

    public void setVideoUrls(List videoUrls) {
      this.videoUrls = videoUrls;
    }

    /**
     * A static nested class, so instances need no enclosing NonVehicleRecordsBean and hold no
     * reference to one. It has only the implicit no-argument constructor, so all attributes start
     * null and are filled by setters or direct field writes.
     */
    public static class FaceInfosBean {

      public String beard;
      public String complexion;
      public String emotion;
      public String faceUrl;
      public String gender;
      public String glasses;
      public String mask;
      public String mouth;

      public String getBeard() {
        return beard;
      }

      public String getComplexion() {
        return complexion;
      }

      public String getEmotion() {
        return emotion;
      }

      public String getFaceUrl() {
        return faceUrl;
      }

      public String getGender() {
        return gender;
      }

      public String getGlasses() {
        return glasses;
      }

      public String getMask() {
        return mask;
      }

      public String getMouth() {
        return mouth;
      }

      public void setBeard(String beard) {
        this.beard = beard;
      }

      public void setComplexion(String complexion) {
        this.complexion = complexion;
      }

      public void setEmotion(String emotion) {
        this.emotion = emotion;
      }

      public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
      }

      public void setGender(String gender) {
        this.gender = gender;
      }

      public void setGlasses(String glasses) {
        this.glasses = glasses;
      }

      public void setMask(String mask) {
        this.mask = mask;
      }

      public void setMouth(String mouth) {
        this.mouth = mouth;
      }
    }

  }

  /**
   * Describes one face record: capture details, per-face attribute strings and matched-person
   * fields. Both constructors leave any field not passed as null.
   */
  public static class FaceRecordsBean {

    public String age;
    public String beard;
    public String channelId;
    public String channelName;
    public String emotion;
    public String eye;
    public String faceImageUrl;
    public String fringe;
    public String gender;
    public String glasses;
    public String idNo;
    public String mask;
    public String mouth;
    public String personId;
    public String personName;
    /**
     * This class keeps three separate image strings (facePicture, faceImageUrl and pictureUrl),
     * each with its own setter and constructor slot. Filling one never fills the others.
     */
    public String facePicture;
    public String personTypeId;
    public String personTypeName;
    public String pictureUrl;
    public String recordId;
    public String recordTime;
    public String region;
    public String remark;
    public String sourceId;
    public List<String> videoUrls;

    /**
     * All accessors below pass values straight through, including null, with no defaults applied.
     */
    public String getAge() {
      return age;
    }

    public String getBeard() {
      return beard;
    }

    public String getChannelId() {
      return channelId;
    }

    public String getChannelName() {
      return channelName;
    }

    public String getEmotion() {
      return emotion;
    }

    public String getEye() {
      return eye;
    }

    public String getFaceImageUrl() {
      return faceImageUrl;
    }

    public String getFacePicture() {
      return facePicture;
    }

    public String getFringe() {
      return fringe;
    }

    public String getGender() {
      return gender;
    }

    public String getGlasses() {
      return glasses;
    }

    public String getIdNo() {
      return idNo;
    }

    public String getMask() {
      return mask;
    }

    public String getMouth() {
      return mouth;
    }

    public String getPersonId() {
      return personId;
    }

    public String getPersonName() {
      return personName;
    }

    public String getPersonTypeId() {
      return personTypeId;
    }

    public String getPersonTypeName() {
      return personTypeName;
    }

    public String getPictureUrl() {
      return pictureUrl;
    }

    public String getRecordId() {
      return recordId;
    }

    public String getRecordTime() {
      return recordTime;
    }

    public String getRegion() {
      return region;
    }

    public String getRemark() {
      return remark;
    }

    public String getSourceId() {
      return sourceId;
    }

    public List<String> getVideoUrls() {
      return videoUrls;
    }

    public void setAge(String age) {
      this.age = age;
    }

    public void setBeard(String beard) {
      this.beard = beard;
    }

    public void setChannelId(String channelId) {
      this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
      this.channelName = channelName;
    }

    public void setEmotion(String emotion) {
      this.emotion = emotion;
    }

    public void setEye(String eye) {
      this.eye = eye;
    }

    public void setFaceImageUrl(String faceImageUrl) {
      this.faceImageUrl = faceImageUrl;
    }

    public void setFacePicture(String facePicture) {
      this.facePicture = facePicture;
    }

    public void setFringe(String fringe) {
      this.fringe = fringe;
    }

    public void setGender(String gender) {
      this.gender = gender;
    }

    public void setGlasses(String glasses) {
      this.glasses = glasses;
    }

    public void setIdNo(String idNo) {
      this.idNo = idNo;
    }

    public void setMask(String mask) {
      this.mask = mask;
    }

    public void setMouth(String mouth) {
      this.mouth = mouth;
    }

    public void setPersonId(String personId) {
      this.personId = personId;
    }

    public void setPersonName(String personName) {
      this.personName = personName;
    }

    public void setPersonTypeId(String personTypeId) {
      this.personTypeId = personTypeId;
    }

    public void setPersonTypeName(String personTypeName) {
      this.personTypeName = personTypeName;
    }

    public void setPictureUrl(String pictureUrl) {
      this.pictureUrl = pictureUrl;
    }

    public void setRecordId(String recordId) {
      this.recordId = recordId;
    }

    public void setRecordTime(String recordTime) {
      this.recordTime = recordTime;
    }

    public void setRegion(String region) {
      this.region = region;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }

    public void setSourceId(String sourceId) {
      this.sourceId = sourceId;
    }

    public void setVideoUrls(List videoUrls) {
      this.videoUrls = videoUrls;
    }

    /**
     * Twenty-five positional parameters, in an order that differs from the field declarations:
     * capture fields first, then attributes, then person fields, with idNo and remark last.
     * Twenty-four of them are strings, so a shifted argument compiles cleanly and lands in the
     * wrong field.
     */
    public FaceRecordsBean(String recordId, String sourceId, String recordTime, String pictureUrl,
                           String faceImageUrl, List videoUrls, String channelId, String channelName,
                           String emotion, String beard, String glasses, String mask,
                           String age, String gender, String fringe,
                           String eye, String mouth, String personId,
                           String personName, String facePicture, String personTypeId,
                           String personTypeName, String region, String idNo, String remark) {

      this.recordId = recordId;
      this.sourceId = sourceId;
      this.recordTime = recordTime;
      this.pictureUrl = pictureUrl;
      this.faceImageUrl = faceImageUrl;
      this.videoUrls = videoUrls;
      this.channelId = channelId;
      this.channelName = channelName;
      this.emotion = emotion;
      this.beard = beard;
      this.glasses = glasses;
      this.mask = mask;
      this.age = age;
      this.gender = gender;
      this.fringe = fringe;
      this.eye = eye;
      this.mouth = mouth;
      this.personId = personId;
      this.personName = personName;
      this.facePicture = facePicture;
      this.personTypeId = personTypeId;
      this.personTypeName = personTypeName;
      this.region = region;
      this.idNo = idNo;
      this.remark = remark;
    }

    /**
     * Needed because the constructor above removes the implicit default one. Every field,
     * including videoUrls, starts null.
     */
    public FaceRecordsBean() {

    }
  }

  /**
   * Describes one vehicle capture record with plate, picture, owner and group-name fields. It is
   * the only bean here with a toString that prints its contents.
   */
  public static class VehicleCaptureRecordsBean {

    public String capturePicture;
    public String channelId;
    public String channelName;
    public String email;
    public String personId;
    public String personName;
    public String plateNo;
    public String plateNoPicture;
    public String recordId;
    public String recordTime;
    public String remark;
    public String sourceId;
    public String tel;
    public String vehicleBrand;
    public String vehicleColor;
    /**
     * This and the two group-name lists below may be null. listToString prints both null and empty
     * lists as "[]".
     */
    public List<String> videoUrls;
    public List<String> entranceGroupNames;
    public List<String> surveyGroupNames;

    public String getCapturePicture() {
      return capturePicture;
    }

    public String getChannelId() {
      return channelId;
    }

    public String getChannelName() {
      return channelName;
    }

    public String getEmail() {
      return email;
    }

    /**
     * Returns the stored list reference, or null if it was never set.
     */
    public List<String> getEntranceGroupNames() {
      return entranceGroupNames;
    }

    public String getPersonId() {
      return personId;
    }

    public String getPersonName() {
      return personName;
    }

    public String getPlateNo() {
      return plateNo;
    }

    public String getPlateNoPicture() {
      return plateNoPicture;
    }

    public String getRecordId() {
      return recordId;
    }

    public String getRecordTime() {
      return recordTime;
    }

    public String getRemark() {
      return remark;
    }

    public String getSourceId() {
      return sourceId;
    }

    public List<String> getSurveyGroupNames() {
      return surveyGroupNames;
    }

    public String getTel() {
      return tel;
    }

    public String getVehicleBrand() {
      return vehicleBrand;
    }

    public String getVehicleColor() {
      return vehicleColor;
    }

    public List<String> getVideoUrls() {
      return videoUrls;
    }

    public void setCapturePicture(String capturePicture) {
      this.capturePicture = capturePicture;
    }

    public void setChannelId(String channelId) {
      this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
      this.channelName = channelName;
    }

    public void setEmail(String email) {
      this.email = email;
    }

    /**
     * Stores the raw List as given in the List<String> field, with no element type checks and no
     * copy.
     */
    public void setEntranceGroupNames(List entranceGroupNames) {
      this.entranceGroupNames = entranceGroupNames;
    }

    public void setPersonId(String personId) {
      this.personId = personId;
    }

    public void setPersonName(String personName) {
      this.personName = personName;
    }

    public void setPlateNo(String plateNo) {
      this.plateNo = plateNo;
    }

    public void setPlateNoPicture(String plateNoPicture) {
      this.plateNoPicture = plateNoPicture;
    }

    public void setRecordId(String recordId) {
      this.recordId = recordId;
    }

    public void setRecordTime(String recordTime) {
      this.recordTime = recordTime;
    }

    public void setRemark(String remark) {
      this.remark = remark;
    }

    public void setSourceId(String sourceId) {
      this.sourceId = sourceId;
    }

    public void setSurveyGroupNames(List surveyGroupNames) {
      this.surveyGroupNames = surveyGroupNames;
    }

    public void setTel(String tel) {
      this.tel = tel;
    }

    public void setVehicleBrand(String vehicleBrand) {
      this.vehicleBrand = vehicleBrand;
    }

    public void setVehicleColor(String vehicleColor) {
      this.vehicleColor = vehicleColor;
    }

    public void setVideoUrls(List videoUrls) {
      this.videoUrls = videoUrls;
    }

    /**
     * Builds a brace-wrapped list of key:value pairs in the same order as the full constructor's
     * parameters. Keys and values are not quoted, so the text is JSON-like but not JSON.
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      // StringBuilder.append writes a null String as the text "null", so a missing plate prints as
      // plateNo:null. The three lists go through listToString instead, so a null list prints as []
      // and never as null. For example, recordId "r1" with no videos gives
      // "{recordId:r1,...,videoUrls:[],...}".
      sb.append("{recordId:").append(recordId).append(",")
          .append("sourceId:").append(sourceId).append(",")
          .append("recordTime:").append(recordTime).append(",")
          .append("plateNo:").append(plateNo).append(",")
          .append("capturePicture:").append(capturePicture).append(",")
          .append("plateNoPicture:").append(plateNoPicture).append(",")
          .append("videoUrls:").append(listToString(videoUrls)).append(",")
          .append("vehicleBrand:").append(vehicleBrand).append(",")
          .append("vehicleColor:").append(vehicleColor).append(",")
          .append("channelId:").append(channelId).append(",")
          .append("channelName:").append(channelName).append(",")
          .append("personId:").append(personId).append(",")
          .append("personName:").append(personName).append(",")
          .append("email:").append(email).append(",")
          .append("tel:").append(tel).append(",")
          .append("remark:").append(remark).append(",")
          .append("entranceGroupNames:").append(listToString(entranceGroupNames)).append(",")
          .append("surveyGroupNames:").append(listToString(surveyGroupNames)).append("}");
      return sb.toString();
    }

    /**
     * Renders any list as its elements joined by commas inside square brackets. It reads no
     * instance state even though it is an instance method. Each element's own toString is called,
     * so every element must be non-null.
     */
    public String listToString(List list) {
      // A null list and an empty list give the same "[]", so the output cannot tell them apart.
      // The check also keeps the trailing-comma removal below from running on a list with nothing
      // in it.
      if (list == null || list.size() == 0) {
        return "[]";
      }
      // The loop appends a comma after every element, including the last one.
      StringBuffer sb = new StringBuffer();
      sb.append("[");
      // Worked case: for ["A","B"] the buffer grows from "[" to "[A," and then to "[A,B,". The
      // delete then removes the final comma, and appending the bracket yields "[A,B]".
      for (Object object : list) {
        sb.append(object.toString())
            .append(",");
      }
      // drop the trailing separator
      sb.delete(sb.length() - 1, sb.length());
      // The delete has already left the buffer ending on the last element's text, so appending the
      // bracket closes the list with no stray separator.
      sb.append("]");
      return sb.toString();
    }

    /**
     * Parameter order matches the order toString prints. Fifteen of the eighteen parameters are
     * strings, so swapping neighbours such as plateNo and capturePicture still compiles. The three
     * list arguments are raw Lists stored by reference.
     */
    public VehicleCaptureRecordsBean(String recordId, String sourceId,
                                     String recordTime, String plateNo, String capturePicture,
                                     String plateNoPicture, List videoUrls, String vehicleBrand,
                                     String vehicleColor, String channelId, String channelName,
                                     String personId, String personName, String email,
                                     String tel, String remark,
                                     List entranceGroupNames, List surveyGroupNames) {

      this.recordId = recordId;
      this.sourceId = sourceId;
      this.recordTime = recordTime;
      this.plateNo = plateNo;
      this.capturePicture = capturePicture;
      this.plateNoPicture = plateNoPicture;
      this.videoUrls = videoUrls;
      this.vehicleBrand = vehicleBrand;
      this.vehicleColor = vehicleColor;
      this.channelId = channelId;
      this.channelName = channelName;
      this.personId = personId;
      this.personName = personName;
      this.email = email;
      this.tel = tel;
      this.remark = remark;
      this.entranceGroupNames = entranceGroupNames;
      this.surveyGroupNames = surveyGroupNames;
    }

    /**
     * Needed because the full constructor replaces the implicit one. All fields start null, and
     * toString still works on such an instance: strings print as null and lists as [].
     */
    public VehicleCaptureRecordsBean() {

    }
  }

  /**
   * Describes one full-body record with clothing and accessory attributes. It declares no
   * constructor, so instances start with all fields null and must be filled through setters or
   * public field writes.
   */
  public static class HumanRecordsBean {

    public String age;
    public String bag;
    public String beard;
    public String channelId;
    public String channelName;
    public String coat;
    public String coatColor;
    public String emotion;
    public String faceImageUrl;
    public String gender;
    public String glasses;
    public String hat;
    public String humanImageUrl;
    public String mask;
    public String pictureUrl;
    public String recordId;
    public String recordTime;
    public String sourceId;
    public String trouser;
    public String trouserColor;
    /**
     * No initializer, so this stays null until set. Readers must check before iterating.
     */
    public List<String> videoUrls;

    public String getAge() {
      return age;
    }

    public String getBag() {
      return bag;
    }

    public String getBeard() {
      return beard;
    }

    public String getChannelId() {
      return channelId;
    }

    public String getChannelName() {
      return channelName;
    }

    public String getCoat() {
      return coat;
    }

    public String getCoatColor() {
      return coatColor;
    }

    public String getEmotion() {
      return emotion;
    }

    public String getFaceImageUrl() {
      return faceImageUrl;
    }

    public String getGender() {
      return gender;
    }

    public String getGlasses() {
      return glasses;
    }

    public String getHat() {
      return hat;
    }

    public String getHumanImageUrl() {
      return humanImageUrl;
    }

    public String getMask() {
      return mask;
    }

    public String getPictureUrl() {
      return pictureUrl;
    }

    public String getRecordId() {
      return recordId;
    }

    public String getRecordTime() {
      return recordTime;
    }

    public String getSourceId() {
      return sourceId;
    }

    public String getTrouser() {
      return trouser;
    }

    public String getTrouserColor() {
      return trouserColor;
    }

    /**
     * Returns the stored list reference. Changes made through it alter this record.
     */
    public List<String> getVideoUrls() {
      return videoUrls;
    }

    public void setAge(String age) {
      this.age = age;
    }

    public void setBag(String bag) {
      this.bag = bag;
    }

    public void setBeard(String beard) {
      this.beard = beard;
    }

    public void setChannelId(String channelId) {
      this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
      this.channelName = channelName;
    }

    public void setCoat(String coat) {
      this.coat = coat;
    }

    public void setCoatColor(String coatColor) {
      this.coatColor = coatColor;
    }

    public void setEmotion(String emotion) {
      this.emotion = emotion;
    }

    public void setFaceImageUrl(String faceImageUrl) {
      this.faceImageUrl = faceImageUrl;
    }

    public void setGender(String gender) {
      this.gender = gender;
    }

    public void setGlasses(String glasses) {
      this.glasses = glasses;
    }

    public void setHat(String hat) {
      this.hat = hat;
    }

    public void setHumanImageUrl(String humanImageUrl) {
      this.humanImageUrl = humanImageUrl;
    }

    public void setMask(String mask) {
      this.mask = mask;
    }

    public void setPictureUrl(String pictureUrl) {
      this.pictureUrl = pictureUrl;
    }

    public void setRecordId(String recordId) {
      this.recordId = recordId;
    }

    public void setRecordTime(String recordTime) {
      this.recordTime = recordTime;
    }

    public void setSourceId(String sourceId) {
      this.sourceId = sourceId;
    }

    public void setTrouser(String trouser) {
      this.trouser = trouser;
    }

    public void setTrouserColor(String trouserColor) {
      this.trouserColor = trouserColor;
    }

    public void setVideoUrls(List videoUrls) {
      this.videoUrls = videoUrls;
    }
  }

  /**
   * Describes one access record that carries alarm, device, card, organisation and person fields.
   * Both constructors leave anything not passed as null.
   */
  public static class AccessRecordsBean {

    public String alarmCode;
    public String alarmTypeId;
    public String alarmTypeName;
    public String captureImageUrl;
    public String cardNo;
    public String channelId;
    public String channelName;
    public String deviceCode;
    public String deviceName;
    public String facePicture;
    public String gender;
    //sip id
    public String sipId;
    /**
     * Kept as text, like every other scalar field here, and stored without format checks.
     */
    public String idNo;
    public String orgCode;
    public String orgName;
    public String personId;
    public String personName;
    public String recordId;
    public String recordTime;
    public String sourceId;
    public String tel;
    public List<String> videoUrls;

    public String getAlarmCode() {
      return alarmCode;
    }

    public String getAlarmTypeId() {
      return alarmTypeId;
    }

    public String getAlarmTypeName() {
      return alarmTypeName;
    }

    public String getCaptureImageUrl() {
      return captureImageUrl;
    }

    public String getCardNo() {
      return cardNo;
    }

    public String getChannelId() {
      return channelId;
    }

    public String getChannelName() {
      return channelName;
    }

    public String getDeviceCode() {
      return deviceCode;
    }

    public String getDeviceName() {
      return deviceName;
    }

    public String getFacePicture() {
      return facePicture;
    }

    public String getGender() {
      return gender;
    }

    public String getIdNo() {
      return idNo;
    }

    public String getOrgCode() {
      return orgCode;
    }

    public String getOrgName() {
      return orgName;
    }

    public String getPersonId() {
      return personId;
    }

    public String getPersonName() {
      return personName;
    }

    public String getRecordId() {
      return recordId;
    }

    public String getRecordTime() {
      return recordTime;
    }

    /**
     * The getters below return values unchanged, including null for anything never set.
     */
    public String getSipId() {
      return sipId;
    }

    public String getSourceId() {
      return sourceId;
    }

    public String getTel() {
      return tel;
    }

    public List<String> getVideoUrls() {
      return videoUrls;
    }

    public void setAlarmCode(String alarmCode) {
      this.alarmCode = alarmCode;
    }

    public void setAlarmTypeId(String alarmTypeId) {
      this.alarmTypeId = alarmTypeId;
    }

    public void setAlarmTypeName(String alarmTypeName) {
      this.alarmTypeName = alarmTypeName;
    }

    public void setCaptureImageUrl(String captureImageUrl) {
      this.captureImageUrl = captureImageUrl;
    }

    public void setCardNo(String cardNo) {
      this.cardNo = cardNo;
    }

    public void setChannelId(String channelId) {
      this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
      this.channelName = channelName;
    }

    public void setDeviceCode(String deviceCode) {
      this.deviceCode = deviceCode;
    }

    public void setDeviceName(String deviceName) {
      this.deviceName = deviceName;
    }

    public void setFacePicture(String facePicture) {
      this.facePicture = facePicture;
    }

    public void setGender(String gender) {
      this.gender = gender;
    }

    public void setIdNo(String idNo) {
      this.idNo = idNo;
    }

    public void setOrgCode(String orgCode) {
      this.orgCode = orgCode;
    }

    public void setOrgName(String orgName) {
      this.orgName = orgName;
    }

    public void setPersonId(String personId) {
      this.personId = personId;
    }

    public void setPersonName(String personName) {
      this.personName = personName;
    }

    public void setRecordId(String recordId) {
      this.recordId = recordId;
    }

    public void setRecordTime(String recordTime) {
      this.recordTime = recordTime;
    }

    public void setSipId(String sipId) {
      this.sipId = sipId;
    }

    public void setSourceId(String sourceId) {
      this.sourceId = sourceId;
    }

    public void setTel(String tel) {
      this.tel = tel;
    }

    public void setVideoUrls(List videoUrls) {
      this.videoUrls = videoUrls;
    }

    /**
     * Twenty-two positional parameters, ordered differently from the field declarations: record,
     * device and alarm fields first, then images and video, then person and organisation fields.
     * Only videoUrls is not a string, so a misplaced argument among the rest compiles cleanly and
     * is stored in the wrong field.
     */
    public AccessRecordsBean(String recordId, String sourceId,
                             String recordTime, String alarmCode,
                             String deviceCode, String deviceName, String channelId,
                             String channelName, String cardNo,
                             String alarmTypeId, String alarmTypeName, String captureImageUrl,
                             String facePicture, List videoUrls, String personId,
                             String personName, String gender, String sipId,
                             String orgCode, String orgName, String tel,
                             String idNo) {

      this.recordId = recordId;
      this.sourceId = sourceId;
      this.recordTime = recordTime;
      this.alarmCode = alarmCode;
      this.deviceCode = deviceCode;
      this.deviceName = deviceName;
      this.channelId = channelId;
      this.channelName = channelName;
      this.cardNo = cardNo;
      this.alarmTypeId = alarmTypeId;
      this.alarmTypeName = alarmTypeName;
      this.captureImageUrl = captureImageUrl;
      this.facePicture = facePicture;
      this.videoUrls = videoUrls;
      this.personId = personId;
      this.personName = personName;
      this.gender = gender;
      this.sipId = sipId;
      this.orgCode = orgCode;
      this.orgName = orgName;
      this.tel = tel;
      this.idNo = idNo;
    }

    /**
     * Required for building an empty instance because the full constructor exists. Every field,
     * videoUrls included, starts null.
     */
    public AccessRecordsBean() {

    }
  }
}
