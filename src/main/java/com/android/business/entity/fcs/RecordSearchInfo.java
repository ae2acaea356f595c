/*
 * Carries the filters and paging values of a record search and lets Android pass them between
 * components as a Parcel. writeToParcel and the Parcel constructor mirror each other: each handles
 * the same eighteen values in the same order, strings through writeString/readString and the two
 * id lists through writeStringList/createStringArrayList. CREATOR is how the framework rebuilds an
 * instance, and it hands straight to that constructor. All values are plain strings, so page,
 * pageSize, ages and similarity are never parsed or range-checked here.
 */
package com.android.business.entity.fcs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable search request. The parcel carries every field, including pageByTime.
 */
public class RecordSearchInfo implements Parcelable {
    public String optional;
    public String endTime;
    /**
     * gender, endAge and beginAge start as empty strings, and channelIds as an empty list, only
     * for objects built with the no-argument constructor; the Parcel constructor overwrites them
     * with whatever was written, null included.
     */
    public String gender= "";
    public String page;
    public String locale;
    public String pageSize;
    public String emotion;
    public String glasses;
    public String endAge = "";
    public String beginTime;
    public String beginAge = "";
    public List<String> channelIds = new ArrayList<>();
    public String imageData;
    public String localPicPath;
    public String similarity;
    public String session;
    /**
     * Unlike channelIds this list has no initial value, so it is null until set; a null list is
     * written as null and comes back as null from createStringArrayList.
     */
    public List<String> deviceIds;
    public String pageByTime;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Reads are positional, so this
     * sequence must match writeToParcel value for value; adding a string before endTime in only
     * one of the two methods would hand endTime the value meant for gender and shift every later
     * field.
     */
    public RecordSearchInfo(Parcel in) {
        this.optional = in.readString();
        this.endTime = in.readString();
        this.gender = in.readString();
        this.page = in.readString();
        this.locale = in.readString();
        this.pageSize = in.readString();
        this.emotion = in.readString();
        this.glasses = in.readString();
        this.endAge = in.readString();
        this.beginTime = in.readString();
        this.beginAge = in.readString();
        this.channelIds = in.createStringArrayList();
        this.imageData = in.readString();
        this.localPicPath = in.readString();
        this.similarity = in.readString();
        this.session = in.readString();
        this.deviceIds = in.createStringArrayList();
        this.pageByTime = in.readString();
    }

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imgData) {
        this.imageData = imgData;
    }

    public String getLocalPicPath() {
        return localPicPath;
    }

    public void setLocalPicPath(String localPicPath) {
        this.localPicPath = localPicPath;
    }

    public String getOptional() {
        return optional;
    }

    public void setOptional(String optional) {
        this.optional = optional;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public String getGlasses() {
        return glasses;
    }

    public void setGlasses(String glasses) {
        this.glasses = glasses;
    }

    public String getEndAge() {
        return endAge;
    }

    public void setEndAge(String endAge) {
        this.endAge = endAge;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginAge() {
        return beginAge;
    }

    public void setBeginAge(String beginAge) {
        this.beginAge = beginAge;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this request.
     */
    public List<String> getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(List<String> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public static final Creator<RecordSearchInfo> CREATOR = new Creator<RecordSearchInfo>() {
        public RecordSearchInfo createFromParcel(Parcel source) {
            return new RecordSearchInfo(source);
        }

        public RecordSearchInfo[] newArray(int size) {
            return new RecordSearchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire layout the Parcel constructor depends on; flags is not used,
        // since every value is a string or a string list.
        dest.writeString(this.optional);
        dest.writeString(this.endTime);
        dest.writeString(this.gender);
        dest.writeString(this.page);
        dest.writeString(this.locale);
        dest.writeString(this.pageSize);
        dest.writeString(this.emotion);
        dest.writeString(this.glasses);
        dest.writeString(this.endAge);
        dest.writeString(this.beginTime);
        dest.writeString(this.beginAge);
        dest.writeStringList(this.channelIds);
        dest.writeString(this.imageData);
        dest.writeString(this.localPicPath);
        dest.writeString(this.similarity);
        dest.writeString(this.session);
        dest.writeStringList(this.deviceIds);
        dest.writeString(this.pageByTime);
    }

    /**
     * Leaves the field initializers in effect, so a fresh request has empty gender and age bounds,
     * an empty channelIds list, and null in every other field.
     */
    public RecordSearchInfo() {

    }
}
