package com.lorreno.opensdk;

import app.params.StreamParams;

import com.lorreno.common.business.BusinessManager;
import com.lorreno.common.download.DownloadManager;
import com.lorreno.common.log.Logger;
import com.lorreno.opensdk.api.RestApiConfig;
import com.lorreno.opensdk.media.MainThreadScheduler;
import com.lorreno.opensdk.media.RunnableRest;

import org.json.JSONException;
import org.json.JSONObject;

public class LCOpenSDK_Download {

	private static final int ALARM_RECORD = 0x3E8;
	private static final String TAG = "LCOpenSDK_Download";

	private static BusinessManager mBusiness = new BusinessManager();//业务系统api
	static LCOpenSDK_DownloadListener mListener;

	static {
		Loader.init();
		// This runs once when the class loads, before any static method can use mBusiness.
		mBusiness.createBusinessEntry("");
	}

	/**
	 * 获取下载监听器对象
	 *
	 * @return 下载监听器对象
	 */
	public static LCOpenSDK_DownloadListener getListener() {
		return mListener;
	}

	/**
	 * 设置下载回调接口.
	 *
	 * @param listener 下载回调接口
	 */
	public static void setListener(LCOpenSDK_DownloadListener listener) {
		// The static field is read inside each callback, so replacing the listener later takes
		// effect without re-registering with DownloadManager.
		mListener = listener;
		DownloadManager.setListener(new DownloadManager.Listener(){

			public void onDownloadProgress(int index, float value,
											int millisDuration) {
				mListener.onDownloadProgress(index, value, millisDuration);
			}

			public void onDownloadState(final int index, final String code, final int type) {
				// Only state changes are posted to the main thread. Progress and received-data
				// callbacks run on whatever thread DownloadManager calls from.
				MainThreadScheduler.runOnMainThread(new Runnable() {
					@Override
					public void run() {
						mListener.onDownloadState(index, code, type);
					}
				});
			}

			public void onDownloadReceiveData(int recordDataSize, int downloadDataSize) {
				mListener.onDownloadReceiveData(recordDataSize, downloadDataSize);
			}

		});
	}

	/**
	 * 启动设备报警录像下载任务
	 *
	 * @param index     录像文件在列表中的位置
	 * @param filepath  文件保存路径
	 * @param token     鉴权信息
	 * @param recordId  录像id
	 * @param deviceId  设备id
	 * @param channelId 设备通道号
	 * @param timeout   超时时间
	 */
	public static void startDownload(int index, String filepath, String token,
                                     String recordId, String deviceId, String channelId, int timeout) {
		// Defaults recordType to ALARM_RECORD for the overload documented as an alarm-record
		// download.
		startDownload(index, filepath, token, recordId, deviceId, channelId, ALARM_RECORD, timeout);
	}

	/**
	 * 启动设备录像下载任务
	 *
	 * @param index      录像文件在列表中的位置
	 * @param filepath   文件保存路径
	 * @param token      鉴权信息
	 * @param recordId   录像id
	 * @param deviceId   设备id
	 * @param channelId  设备通道号
	 * @param recordType 录像类型
	 * @param timeout    超时时间
	 */
	public static void startDownload(int index, String filepath, String token,
                                     String recordId, String deviceId, String channelId, int recordType, int timeout) {
		// 以设备id作为加密秘钥
		startDownload(index, filepath, token, recordId, deviceId, channelId, deviceId, recordType, timeout);
	}

	/**
	 * 以下载参数字符串启动设备录像下载任务
	 *
	 * @param index   下载任务的标识
	 * @param jsonStr 下载参数字符串
	 * @return 0
	 */
	public static int startDownloadWithJsonString(int index, String jsonStr) {
		Logger.d(TAG, "startDownloadWithJsonString: ");
		RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
		mBusiness.setupRestApi(config);
		String str = mBusiness.prepareData(jsonStr);
		try {
			JSONObject obj = new JSONObject(str);
			// Only the exact string "0" counts as success. Any other code is passed to the
			// listener together with the response's "type" field, and no download is started.
			if (obj.getString("code").equals("0")) { //0:success
				DownloadManager.startDownloadWithJsonString(index, obj.toString());
			} else {
				// mListener is called directly here and is not checked for null, so setListener
				// must be called before any download is started.
				mListener.onDownloadState(index, obj.getString("code"), obj.getInt("type"));
			}
		} catch (JSONException e) {
			// A malformed response, or one missing "code" or "type", is only printed to the log.
			// In that case neither a download nor a state callback happens.
			e.printStackTrace();
		}
		// This method always returns 0, whatever prepareData yielded or whether the download
		// started.
		return 0;
	}

	/**
	 * 停止录像下载任务
	 *
	 * @param handle 任务id
	 */
	public static void stopDownload(final int handle) {
		RunnableRest task = new RunnableRest() {
			@Override
			public void run(long l) {
				DownloadManager.stopDownload(handle);
			}
		};
		int method = 2;
		int taskType = 1;
		// The stop is queued under the same "<handle>Download" key used by the start tasks, but
		// with method 2 where the starts use method 1.
		RunnableRest.addTask(task, String.valueOf(handle) + "Download", method, taskType);
	}

	/**
	 * 启动录像下载任务
	 *
	 * @param index      录像文件在列表中的位置
	 * @param filepath   文件保存路径
	 * @param token      鉴权信息
	 * @param recordId   录像id
	 * @param deviceId   设备id
	 * @param channelId  设备通道号
	 * @param encryptKey 设备视频加密秘钥
	 * @param recordType 录像类型
	 * @param timeout    超时时间
	 */
	public static void startDownload(final int index, final String filepath, final String token,
									 final String recordId, final String deviceId, final String channelId,
									 final String encryptKey, final int recordType, final int timeout) {
		RunnableRest task = new RunnableRest() {
			@Override
			public void run(long arg0) {
				Logger.d(TAG, "startDownload...");
				RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
				mBusiness.setupRestApi(config);
				StreamParams s = new StreamParams(token, "",
						"",
						true, encryptKey, timeout, 0, deviceId,
						Integer.valueOf(channelId),//通道
						recordId,
						recordType, filepath,
						1);
				String str = mBusiness.prepareData(s.toString());
				try {
					JSONObject obj = new JSONObject(str);
					if (obj.getString("code").equals("0")) { //0:success
						DownloadManager.startDownloadWithJsonString(index, obj.toString());
					} else {
						mListener.onDownloadState(index, obj.getString("code"), obj.getInt("type"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		int method = 1;
		int taskType = 1;
		// The task key is "<index>Download", so each queued start is keyed by the list index.
		RunnableRest.addTask(task, String.valueOf(index) + "Download", method, taskType);
	}

	/**
	 * 启动云存储录像下载任务
	 *
	 * @param token      鉴权信息
	 * @param deviceID   设备id
	 * @param index      下载任务的标识
	 * @param filepath   录像本地保存地址
	 * @param recordFile 录像地址（未使用）
	 * @param decryptkey 解密秘钥
	 * @param startTime  视频流开始时间
	 * @param recordType 录像类型
	 * @param speed      倍速
	 */
	public static void startDownload(final String token, final String deviceID, final int index, final String filepath, final String recordFile, final String decryptkey, final int startTime, final int recordType, final float speed) {
		RunnableRest task = new RunnableRest() {
			@Override
			public void run(long arg0) {
				Logger.d(TAG, "startDownload...");
				RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
				mBusiness.setupRestApi(config);
				StreamParams s = new StreamParams(token, decryptkey, startTime, speed, "", "", deviceID,
						0, 1, false, 0L, 0L, filepath, recordType);
				String str = mBusiness.prepareData(s.toString());
				try {
					JSONObject obj = new JSONObject(str);
					if (obj.getString("code").equals("0")) { //0:success
						DownloadManager.startDownloadWithJsonString(index, obj.toString());
					} else {
						mListener.onDownloadState(index, obj.getString("code"), obj.getInt("type"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		int method = 1;
		int taskType = 1;
		RunnableRest.addTask(task, String.valueOf(index) + "Download", method, taskType);
	}

}
