/*
 * Checks firmware upgrade availability for one or more devices. build sends the token and joined
 * serials under "deviceVersionList" with flag "T". parseData maps the reply into a count and one
 * entry per listed element, each with nested UpgradeInfo.
 */
package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 设备升级列表获取
 */
public class DeviceVersionList extends BaseRequest {
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		return buildApi("deviceVersionList", Utils.toJSONByBean(data), id, "T");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	/**
	 * Several devices go in one call by joining their serials with a semicolon, so two serials
	 * become "id1;id2".
	 */
	public static class RequestData {
		public String token = "";
		/**
		 * 设备序列号,若有多个，使用英文分号;分割; 默认值：
		 */
		public String deviceIds = "";
		
	}

	public static class Response extends BaseResponse {

		@Override
		public void parseData(JSONObject data) {
			this.data = Utils.toBeanByJSON(data, ResponseData.class);
		}
		public ResponseData data;
	}
	
	public static class ResponseData {
		public List<DeviceVersionListElement> deviceVersionList = new ArrayList<DeviceVersionListElement>();
		/**
		 * count is read alongside the list, and nothing here checks it against the list's size.
		 */
		public int count;
		

		public static class DeviceVersionListElement{
			/**
			 * 是否需要升级; 默认值：
			 */
			public boolean canBeUpgrade;
			/**
			 * Starts as an empty UpgradeInfo, so a newly constructed element has a non-null
			 * upgradeInfo whose fields are empty Strings.
			 */
			public UpgradeInfo upgradeInfo = new UpgradeInfo();
			/**
			 * 设备当前版本; 默认值：
			 */
			public String version = "";
			/**
			 * 设备序列号; 默认值：
			 */
			public String deviceId = "";
			

			public static class UpgradeInfo{
				/**
				 * 固件下载地址; 默认值：
				 */
				public String packageUrl = "";
				/**
				 * 升级的功能描述; 默认值：
				 */
				public String description = "";
				/**
				 * 可以升级到的版本; 默认值：
				 */
				public String version = "";
				

			}
		}
	}
}
