/*
 * Group node holding optional child groups, devices and channels, and flattening them into one
 * list of data entries.
 */
package com.android.business.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CustomGroup extends GroupInfo {
	public @Nullable List<CustomChannel> channelList;
	public @Nullable List<CustomDevice> deviceList;
	public @Nullable List<CustomGroup> groupList;

	/**
	 * Builds a new list each call, with groups first, then devices, then channels. Null or empty
	 * lists are skipped, so the result is never null; one group and two channels give three
	 * entries.
	 */
	public @NonNull List<DataInfo> getDataList() {
		List<DataInfo> result = new ArrayList<>();
		if (groupList != null && !groupList.isEmpty()) {
			result.addAll(groupList);
		}
		if (deviceList != null && !deviceList.isEmpty()) {
			result.addAll(deviceList);
		}
		if (channelList != null && !channelList.isEmpty()) {
			result.addAll(channelList);
		}
		return result;
	}
}
