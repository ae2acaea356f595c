package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import org.json.JSONObject;

/**
 * 设备sdcard状态获取
 */
public class DeviceSdcardStatus extends BaseRequest {
	/**
	 * Request body for the SD card status query.
	 */
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		// Unlike the "pass" calls, the method name is given here and is also repeated in the body
		// as method; both are fixed.
		return buildApi("deviceSdcardStatus", Utils.toJSONByBean(data), id, "F");
	}
	@Override
	public BaseResponse createResponse() {
		return new Response();
	}
	
	public static class RequestData {
		/**
		 * ; 默认值：deviceSdcardStatus
		 */
		public final String method = "deviceSdcardStatus";
		public String token = "";
		public String deviceId = "";
		
	}

	public static class Response extends BaseResponse {

		@Override
		public void parseData(JSONObject data) {
			this.data = Utils.toBeanByJSON(data, ResponseData.class);
		}
		public ResponseData data;
	}
	
	public static class ResponseData {
		/**
		 * SD卡状态说明。
			NoStorageDevice: 未检测出设备内存储介质
			NoFormatted: 设备存储介质未格式化
			Success: 存储介质可用，正常状态
			IsError: 存储介质存在异常
			Exception: 获取存储介质状态失败
			Ejected: 存储介质弹出，不存在
			Formatting: 正在格式化存储介质
			Formatted Failure: 格式化存储介质失败
			Format Success: 格式化存储介质成功
			Resuming: 正在恢复存储介质
			Resume Success: 恢复存储介质成功
			Resume Failure: 恢复存储介质失败
			VersionMismatch: 存储介质的数据版本与新版程序不兼容，需格式化才能恢复使用
			Repairable: SD卡有错误，建议修复
			CardSpeedInsufficient: 卡的写入速度不够，无法进行视频录像; 默认值：
		 */
		public String status = "";
		
	}
}
