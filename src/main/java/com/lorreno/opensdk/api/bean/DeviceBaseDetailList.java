package com.lorreno.opensdk.api.bean;

import com.lorreno.opensdk.api.client.BaseRequest;
import com.lorreno.opensdk.api.client.BaseResponse;
import com.lorreno.opensdk.api.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 设备详细信息列表
 */
public class DeviceBaseDetailList extends BaseRequest {
	/**
	 * Request body sent for this call; every field of it is serialized by Utils.toJSONByBean when
	 * build runs, so set values before calling build.
	 */
	public RequestData data = new RequestData();

	@Override
	public boolean build(int id) {
		// Builds the call under the method name "deviceBaseDetailList"; the last argument is "T"
		// here, unlike the "pass" calls that use "F".
		return buildApi("deviceBaseDetailList", Utils.toJSONByBean(data), id, "T");
	}
	@Override
	public BaseResponse createResponse() {
		// Each call gets its own Response, so parsed data is never shared between requests.
		return new Response();
	}
	
	/**
	 * Fields are public and keep their JSON names, because the bean is converted to JSON by field
	 * name; renaming one changes the request.
	 */
	public static class RequestData {
		/**
		 * 设备列表
		 */
		public List<DeviceListElement> deviceList = new ArrayList<DeviceListElement>();
		/**
		 * Token; 默认值：
		 */
		public String token = "";
		
		/**
		 * apList and channelList are sent as strings, so "1" and 1 are not interchangeable for the
		 * server side.
		 */
		public static class DeviceListElement{
			/**
			 * 设备序列号，最大长度32位; 默认值：
			 */
			public String deviceId = "";
			/**
			 * 拉取AP信息类型,1--拉取AP信息，0--不拉取AP信息; 默认值：
			 */
			public String apList = "";
			/**
			 * 拉取通道信息类型,1--拉取通道信息，
			 *                       2--拉取通道个数信息，0--不拉取通道信息; 默认值：
			 */
			public String channelList = "";
		}
	}

	/**
	 * Response wrapper; data stays null until parseData runs.
	 */
	public static class Response extends BaseResponse {

		@Override
		public void parseData(JSONObject data) {
			// Maps the JSON "data" object onto ResponseData by field name; keys with no matching
			// field are not mapped.
			this.data = Utils.toBeanByJSON(data, ResponseData.class);
		}
		public ResponseData data;
	}
	
	/**
	 * count is an int here, while DeviceBaseList keeps count as a String; the two beans cannot
	 * share parsing code.
	 */
	public static class ResponseData {
		public int count;
		public List<DeviceListElement> deviceList = new ArrayList<DeviceListElement>();
		

		/**
		 * Field names must match the server's JSON keys; list fields start as empty lists, so a
		 * device without channels or aplist still gives a non-null list unless the JSON sets them.
		 */
		public static class DeviceListElement{
			/**
			 * 设备使用的品牌（参考附录打包品牌一览表）; 默认值：
			 */
			public String brand = "";
			/**
			 * 设备品类参考附录(参考附录设备品类描述); 默认值：
			 */
			public String catalog = "";
			/**
			 * 设备通道信息
			 */
			public List<ChannelsElement> channels = new ArrayList<ChannelsElement>();
			/**
			 * 设备型号; 默认值：
			 */
			public String deviceModel = "";
			/**
			 * 设备序列号; 默认值：
			 */
			public String deviceId = "";
			/**
			 * ap信息（带有该AP信息)
			 */
			public List<AplistElement> aplist = new ArrayList<AplistElement>();
			/**
			 * 设备版本号; 默认值：
			 */
			public String version = "";
			/**
			 * 设备状态（在线：1 离线：0）; 默认值：
			 */
			public String status = "";
			/**
			 * 接入方式(参考附录接入方式一览表) Device：原生；DeviceTunnel：通道设备（例如NVR、DVR、编码器）; Tunnel：半原生设备(例如NVR、DVR、编码器，暂不允许); 默认值：
			 */
			public String accessType = "";
			/**
			 * 设备支持的对外的能力（reset：恢复出厂设置；watermark：iovmd水印；upgrade：设备支持升级；capPic：主动抓拍；jpgSnap：被动抓拍;lowDelay:低延时播放；osd:osd设置; syncSlaveDevice：设备网关关联）; 默认值：
			 */
			public String ability = "";
			/**
			 * 设备名称; 默认值：
			 */
			public String name = "";
			

			/**
			 * AP entry, only present when apList "1" was asked for in the request.
			 */
			public static class AplistElement{
				/**
				 * Ap编号; 默认值：
				 */
				public String apId = "";
				/**
				 * Ap容量; 默认值：
				 */
				public String apCapacity = "";
				/**
				 * 设备型号; 默认值：
				 */
				public String apModel = "";
				/**
				 * Ap名称(英文化); 默认值：
				 */
				public String apName = "";
				/**
				 * Ap是否可用（1：可用; 0:不可用）; 默认值：
				 */
				public String apEnable = "";
				/**
				 * Ap类型（例如，摄像机、NVR）; 默认值：
				 */
				public String apType = "";
				/**
				 * Ap状态（0:关闭状态; 1: 打开状态）; 默认值：
				 */
				public String apStatus = "";
				/**
				 * 通道数据流方向，生产者：生产数据；消费者：消费数据; 默认值：
				 */
				public String ioType = "";
				/**
				 * Ap版本号; 默认值：
				 */
				public String apVersion = "";
			}
			/**
			 * Channel entry; status, shareStatus and the other states are strings, so compare them
			 * as text, such as "1".
			 */
			public static class ChannelsElement{
				/**
				 * 云存储使用状态,1--使用云存储，0--不适用云存储; 默认值：
				 */
				public String storageStrategyStatus = "";
				/**
				 * 如果非空，返回我们OPENAPI服务器预抓拍的地址; 默认值：
				 */
				public String picUrl = "";
				/**
				 * 设备支持的对外的能力（reset:恢复出厂设置; capPic:主动抓拍; jpgSnap:被动抓拍; setAlarmTimePlan：布撤防设置; setAlarmLinkRecord:联动录像设置;
					getRecord:拉取录像; syncTime: 同步时间; deviceConfig:设备配置; storage:设备存储状态; setMotionDetect：动测灵敏度设置; getAlarmTimePlan:
					 拉取布防计划）; 默认值：
				 */
				public String ability = "";
				/**
				 * 设备编号; 默认值：
				 */
				public String deviceId = "";
				/**
				 * 通道名(英文化); 默认值：
				 */
				public String channelName = "";
				/**
				 * 设备可配置支持的分享功能(getGateway|setGateway：布防、撤防; getExternalState|setExternalState：外接状态设置; getChannelTitle|setChannelTitle:
					通道名字设置; getConfigSound|setConfigSound：配置 DeviceSound（参数分别代表的是：告警铃声，按钮铃声，报警触发IPC抓拍时间，界面背景声音，界面背景音）
					setConfigPlay|getConfigPlay：配置DevicePlay（参数分别代表的是：绑定通道，监控时间，温度控制，移动侦测，使用指示灯）
					im：即时通讯（如：文字通话，视频通话，录音）
					alamIm：外接告警（告警IPC设备通知设备有告数据）
					setInviteInfo|getInviteInfo：被邀请人信息）; 默认值：
				 */
				public String shareFunctions = "";
				/**
				 * 设备在线时状态（未停止状态：0；停止状态：1；关闭状态：2; 默认值：
				 */
				public String cameraStatus = "";
				/**
				 * 通道在线状态（在线：1；离线：0）; 默认值：
				 */
				public String status = "";
				/**
				 * 通道编号; 默认值：
				 */
				public String channelId = "";
				/**
				 * 设备分享状态(未分享：0，分享审核中：1，已分享：2); 默认值：
				 */
				public String shareStatus = "";
				/**
				 * 云提醒状态，0：订阅云提醒；1：未订阅云提醒; 默认值：
				 */
				public String remindStatus = "";
				

			}
		}
	}
}
