/*
 * One face capture record. Each field mirrors the JSON attribute of the same name, as the inline
 * comments note, covering capture times and channel, image URLs, GPS position, facial attributes
 * and a similarity score. Every value is kept as a String, including age, coordinates and
 * similarity, so callers parse numbers themselves. isSelect is the one field with no JSON
 * counterpart noted, and it starts false.
 */
package com.android.business.entity.facehouse;

import com.android.business.entity.DataInfo;

public class SnapFaceInfo extends DataInfo{

	public String age;//年龄。json对应属性：age
	public String beard;//胡子。json对应属性：beard
	public String beginTime;//抓拍开始时间。json对应属性：beginTime
	public String capTime;//抓拍时间。json对应属性：capTime
	public String channelId;// 抓拍通道ID。json对应属性：channelId
	public String channelName;// 抓拍通道名称。json对应属性：channelName
	public String emotion;// 情绪。json对应属性：emotion
	public String eye;// 眼睛。json对应属性：eye
	public String faceImgUrl;// 抓拍图片url。json对应属性：faceImgUrl
	public String fringe;// 刘海。json对应属性：fringe
	public String gender;// 性别。json对应属性：gender
	public String glasses;// 眼镜。json对应属性：glasses
	/**
	 * gpsX and gpsY are Strings here, unlike the double GPSX and GPSY of EMapPoint. Plotting a
	 * capture therefore needs a parse, for example Double.parseDouble("120.5"), which throws if
	 * the value is null or not numeric.
	 */
	public String gpsX;// x值。json对应属性：gpsX
	public String gpsY;// y值。json对应属性：gpsY
	public String id;// json对应属性：id
	public String imgUrl;// 抓拍人头的url。json对应属性：imgUrl
	public String mask;// 口罩。json对应属性：mask
	public String mouth;// 嘴巴。json对应属性：mouth
	public String pictureUrl;// 相似图片url。json对应属性：pictureUrl
	/**
	 * Because similarity is text, sorting captures by it as strings puts "9" after "10", so it
	 * must be parsed before any numeric comparison.
	 */
	public String similarity;// 相似度。json对应属性：similarity
	
	/**
	 * This flag is public and is also reachable through isSelect() and setSelect(). The explicit
	 * false is the same as the default for a boolean.
	 */
	public boolean isSelect = false;
	
	/**
	 * The accessors below return and store fields unchanged. Since the fields are public and can
	 * be assigned directly, the setters are not the only way to write them.
	 */
	public String getAge() {
		return age;
	}
	public String getBeard() {
		return beard;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public String getCapTime() {
		return capTime;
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
	public String getFaceImgUrl() {
		return faceImgUrl;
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
	public String getGpsX() {
		return gpsX;
	}
	public String getGpsY() {
		return gpsY;
	}
	public String getId() {
		return id;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public String getMask() {
		return mask;
	}
	public String getMouth() {
		return mouth;
	}
	public String getPictureUrl() {
		return pictureUrl;
	}
	public String getSimilarity() {
		return similarity;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setBeard(String beard) {
		this.beard = beard;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public void setCapTime(String capTime) {
		this.capTime = capTime;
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
	public void setFaceImgUrl(String faceImgUrl) {
		this.faceImgUrl = faceImgUrl;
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
	public void setGpsX(String gpsX) {
		this.gpsX = gpsX;
	}
	public void setGpsY(String gpsY) {
		this.gpsY = gpsY;
	}
	/**
	 * The id is a plain string with no uniqueness rule kept by this class.
	 */
	public void setId(String id) {
		this.id = id;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public void setMask(String mask) {
		this.mask = mask;
	}
	public void setMouth(String mouth) {
		this.mouth = mouth;
	}
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public void setSimilarity(String similarity) {
		this.similarity = similarity;
	}
}
