/*
 * Holds one group's descriptive fields, its parent links and the device and channel id lists that
 * belong to it, all filled through setters and read back through getters. The list getters come in
 * two kinds: getDevList and getChannelList hand out a fresh copy that is never null, while
 * getRawDevList and getRawChannelList hand out the stored list itself, so edits made through the
 * raw form reach this object. The database id is kept as a nullable Integer and reads as 0 while
 * unset.
 */
package com.android.business.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组信息，包含分组下面的设备和通道列表
 */
public class GroupInfo extends DataInfo {
	/**
	 * 分组编号
	 */
	private String groupId;
	/**
	 * 分组名称
	 */
	private String groupName;
	/**
	 * 描述
	 */
	private String groupDesc;
	/**
	 * 分组类型
	 */
	private int groupType;
	/**
	 * 父分组id
	 */
	private String groupParentId;
	/**
	 * 是否被客户端过滤
	 */
	private boolean isFilter;
	/**
	 * 排序
	 */
	private int sort;
	/**
	 * 分组是否有子分组
	 */
	private boolean hasChild = false;
	/**
	 * 存放设备列表
	 */
	private List<String> devList;
	/**
	 * 存放通道列表
	 */
	private List<String> channelList;
	/**
	 * 表示该分组下的设备数据是否已加载完成
	 */
	private boolean isDeviceLoadFinished;

	/**
	 * 平台编号
	 */
	private int platformId;
	/**
	 * 组织编号
	 */
	private String orgUUID;
	/**
	 * 父组织ID
	 */
	private String parentUuid;
	private String province; // 区域名称
	/**
	 * 地域类型
	 */
	private int placeType;
	/**
	 * 数据库ID
	 */
	public Integer id;

	/**
	 * Copies into a new ArrayList, so a null field gives an empty list, and adding to or removing
	 * from the result leaves the stored list untouched; the strings themselves are shared.
	 */
	public List<String> getChannelList(){
	    ArrayList<String> channels = new ArrayList<String>();
		if (channelList != null) {
		    channels.addAll(channelList);
		}
		return channels;
	}

	/**
	 * Unboxes id and returns 0 while it is still null, so an unset id and an id of 0 read the same
	 * here.
	 */
	public int getDBId() {
		return id == null ? 0 : id;
	}

	public List<String> getDevList(){
	    ArrayList<String> devices = new ArrayList<String>();
        if (devList != null) {
            devices.addAll(devList);
        }
        return devices;
	}

	public String getGroupDesc() {
		return groupDesc;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getGroupParentId() {
		return groupParentId;
	}

	public int getGroupType() {
		return groupType;
	}

	public String getOrgUUID() {
		return orgUUID;
	}

	public String getParentUuid() {
		return parentUuid;
	}

	public int getPlaceType() {
		return placeType;
	}

	public int getPlatformId() {
		return platformId;
	}

	public String getProvince() {
		return province;
	}

    /**
     * Returns the field itself, which may be null; use this rather than getChannelList when a
     * missing list must be told apart from an empty one or the list must be edited in place.
     */
    public List<String> getRawChannelList() {
        return channelList;
    }

    public List<String> getRawDevList() {
        return devList;
    }

    public int getSort() {
		return sort;
	}

	public boolean isDeviceLoadFinished() {
		return isDeviceLoadFinished;
	}

	public boolean isFilter() {
		return isFilter;
	}

	public boolean isHasChild() {
		return hasChild;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show
	 * through both the raw getter and the copying getter.
	 */
	public void setChannelList(List<String> channelList) {
		this.channelList = channelList;
	}

	/**
	 * The int is boxed into the public id field, and getDBId then returns it unchanged.
	 */
	public void setDBId(int dbId) {
		this.id = dbId;
	}

	public void setDevList(List<String> devList) {
		this.devList = devList;
	}

	public void setDeviceLoadFinished(boolean isDeviceLoadFinished) {
		this.isDeviceLoadFinished = isDeviceLoadFinished;
	}

	public void setFilter(boolean isFilter) {
		this.isFilter = isFilter;
	}

	public void setGroupDesc(String groupDesc) {
		this.groupDesc = groupDesc;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGroupParentId(String groupParentId) {
		this.groupParentId = groupParentId;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public void setHasChild(boolean hasChild) {
		this.hasChild = hasChild;
	}

	public void setOrgUUID(String orgUUID) {
		this.orgUUID = orgUUID;
	}

	public void setParentUuid(String parentUuid) {
		this.parentUuid = parentUuid;
	}

	public void setPlaceType(int placeType) {
		this.placeType = placeType;
	}

	public void setPlatformId(int platformId) {
		this.platformId = platformId;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
}
