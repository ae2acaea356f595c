/*
 * Holds one platform user's identity, login name, role group and online flag, with public fields
 * mirrored by plain getters and setters, so both routes read and write the same values.
 */
package com.android.business.entity;

/**
 * 平台用户信息
 * 
 */
public class PlatformUserInfo extends DataInfo {
	public String groupId; // 角色分组ID
	public String id; // 用户ID
	public String loginName; // 登录名称
	public boolean onLine; // 是否在线，true：在线 false：离线
	/**
	 * Kept apart from id; nothing here relates the two.
	 */
	public String sn; // 用户编码
	public String userName; // 用户名称

	public String getGroupId() {
		return groupId;
	}

	public String getId() {
		return id;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getSn() {
		return sn;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isOnLine() {
		return onLine;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setOnLine(boolean onLine) {
		this.onLine = onLine;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
