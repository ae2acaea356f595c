/*
 * Holds one manual alarm type, namely its identifier, display name and icon address, as plain
 * string fields with getters and setters.
 */
package com.android.business.entity;

//软触发
public class SoftTriggerInfo extends DataInfo{
	private String alarmTypeId;// 手动报警类型唯一标识
	private String alarmTypeName;// 手动报警类型名称
	private String icon;// 图标地址

	public String getAlarmTypeId() {
		return alarmTypeId;
	}

	public String getAlarmTypeName() {
		return alarmTypeName;
	}

	public String getIcon() {
		return icon;
	}

	public void setAlarmTypeId(String alarmTypeId) {
		this.alarmTypeId = alarmTypeId;
	}

	public void setAlarmTypeName(String alarmTypeName) {
		this.alarmTypeName = alarmTypeName;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

}
