/*
 * Runs a two-way audio talk session with a device. Each public start call queues a runnable on the
 * "Talk" task queue. That runnable resolves a stream address, builds talk parameters, then
 * creates, initialises and starts an AudioTalker. stopTalk queues the matching teardown. The
 * shared mAudioTalker field is replaced on every start and nulled on stop. Each control method
 * calls NativeAudioTalker only while that field is set and its nativeHandle is nonzero, and
 * otherwise returns a default such as -1, 0 or false. Native events come back through the inner
 * TalkerListener, which relays them to the app listener and emits progress strings tagged with
 * mRequestId, so setListener should be called before any start.
 */
package com.lorreno.opensdk;

import android.text.TextUtils;

import sdk.audio.talk.impl.AudioTalker;
import sdk.audio.talk.impl.TalkParam;

import com.lorreno.common.business.BusinessManager;
import com.lorreno.common.crypt.Encrypter;
import com.lorreno.common.log.Logger;
import com.lorreno.common.login.LoginManager;
import com.lorreno.common.talk.NativeAudioTalker;
import com.lorreno.opensdk.api.RestApiConfig;
import com.lorreno.opensdk.api.client.ProxyServerParameter;
import com.lorreno.opensdk.media.Device;
import com.lorreno.opensdk.media.RunnableRest;
import com.lorreno.opensdk.media.VideoPlayParameter;
import com.lorreno.opensdk.utils.MD5Utils;

import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LCOpenSDK_Talk {
	
	private static final String TAG = "LCOpenSDK_Talk";
	
	/**
	 * Current session, created by every start runnable and released and nulled by the stopTalk
	 * runnable; every control method checks it for null and for a nonzero nativeHandle before
	 * calling native code.
	 */
	private AudioTalker mAudioTalker = null;
	private BusinessManager mBusiness = new BusinessManager();
	private LCOpenSDK_TalkerListener mListener;
	/**
	 * Holds token and device settings while a start is in progress; it is cleared on stop, when
	 * talk is ready, and at the end of the P2P path.
	 */
	private VideoPlayParameter mVideoPlayParameter = null;
	/**
	 * Empty until parseRequestIdFromJsonString sets it; embedded in every progress string and
	 * passed with session info to LoginManager.
	 */
	private String mRequestId = "";
	
	static {
		// Runs once when the class is first loaded, before any constructor or native call made
		// through this class.
		Loader.init();
	}
	
	/**
	 * Its run does nothing; both playTalk overloads subclass it anonymously and supply the real
	 * run body.
	 */
	public class RePlayTalkRunnable extends RunnableRest{
		@Override
		public void run(long taskId) {
		}
	}
	
	public LCOpenSDK_Talk() {
		// The entry is registered once per instance; playTalkWithJsonString later configures and
		// uses this same BusinessManager.
		mBusiness.createBusinessEntry("");
	}

	private static ProxyServerParameter createServerParam(String streamEntryAddr) {
		if (TextUtils.isEmpty(streamEntryAddr)) {
			return null;
		}

		String[] array = streamEntryAddr.split(":");
		ProxyServerParameter proxyServerTmp = new ProxyServerParameter();

		if (array.length == 1) {
			proxyServerTmp.setHost(array[0]);
			proxyServerTmp.setPort(80);
			proxyServerTmp.setProtocol("http");
			
			// Keys that may carry credentials are masked before the parameter is logged.
			Logger.d(TAG, "createServerParam length == 1, parameter: "
					+ LCOpenSDK_Utils.removeSensitiveOfString(proxyServerTmp.toString(),
					new String[] { "AK", "SK", "Pwd", "psk", "pwd", "encryptKey", "decryptKey" }));
		} else if (array.length == 2) {
			// Two parts where the first starts with "http" means a scheme with no port, so the
			// port comes from the scheme.
			if (array[0].startsWith("http")) {
				if (array[1].startsWith("//")) {
					array[1] = array[1].substring(2);
				}

				proxyServerTmp.setHost(array[1]);
				proxyServerTmp.setProtocol(array[0]);

				if (array[0].equalsIgnoreCase("http")) {
					proxyServerTmp.setPort(80);
				} else if (array[0].equalsIgnoreCase("https")) {
					proxyServerTmp.setPort(443);
				} else {
					Logger.e(TAG, "invalid proto type");
					return null;
				}
			} else {
				proxyServerTmp.setHost(array[0]);
				proxyServerTmp.setPort(Integer.valueOf(array[1]));
				// Protocol is chosen by suffix, so both "h:443" and "h:8443" become https.
				proxyServerTmp.setProtocol(
						streamEntryAddr.endsWith("443") ? "https" : "http");
			}
			
			Logger.d(TAG, "createServerParam length == 2, parameter: "
					+ LCOpenSDK_Utils.removeSensitiveOfString(proxyServerTmp.toString(),
					new String[] { "AK", "SK", "Pwd", "psk", "pwd", "encryptKey", "decryptKey" }));
		} else if (array.length == 3) {
			// Three parts are scheme, "//host" and port; the leading slashes are stripped from the
			// host.
			if (array[1].startsWith("//")) {
				array[1] = array[1].substring(2);
			}

			proxyServerTmp.setHost(array[1]);
			proxyServerTmp.setPort(Integer.valueOf(array[2]));
			proxyServerTmp.setProtocol(array[0]);
			
			Logger.d(TAG, "createServerParam length == 3, parameter: "
					+ LCOpenSDK_Utils.removeSensitiveOfString(proxyServerTmp.toString(),
					new String[] { "AK", "SK", "Pwd", "psk", "pwd", "encryptKey", "decryptKey" }));
		} else {
			Logger.e(TAG,
					"the format of streamEntryAddr returned by pass-server is invalid");
			return null;
		}

		return proxyServerTmp;
	}

	/**
	 * Returns false when there is no session or its handle is zero, otherwise whatever the native
	 * call returns.
	 */
	public boolean chooseAudioChannel(int mChannel, boolean isBackground) {
		Logger.d(TAG, "chooseAudioChannel channelId:" + mChannel + ", flag:" + isBackground);
		boolean ret = false;
		if (mAudioTalker == null) {
			Logger.e(TAG, "mAudioTalker is null");
			return ret;
		}
		if (mAudioTalker.nativeHandle != 0) {
			ret = NativeAudioTalker.chooseAudioChannel(mAudioTalker.nativeHandle, mChannel, isBackground);
		}
		
		return ret;
	}

	/**
	 * -1 signals that no session or handle is available.
	 */
	public int getAudioChannelNum() {
		Logger.d(TAG, "getAudioChannelNum");
		int ret = -1;
		
		if (mAudioTalker == null) {
			Logger.e(TAG, "mAudioTalker is null");
			return ret;
		}
		if (mAudioTalker.nativeHandle != 0) {
			ret = NativeAudioTalker.getAudioChannelNum(mAudioTalker.nativeHandle);
		}
		
		return ret;
	}

	public LCOpenSDK_TalkerListener getListener() {
		return mListener;
	}

	/**
	 * Returns the native callback address, or 0 when no session or handle exists.
	 */
	public long getRecvAudioCallBack() {
		Logger.d(TAG, "getRecvAudioCallBack ");
		long addr = 0;
		if (mAudioTalker != null) {
			if (mAudioTalker.nativeHandle != 0) {
				addr = NativeAudioTalker
						.getRecvAudioCallBack(mAudioTalker.nativeHandle);
			}
		} else {
			Logger.e(TAG, "mAudioTalker is null");
		}

		return addr;
	}

	/**
	 * Called from TalkerListener.onTalkResult for type 3. With requestId abc and error -1 it sends
	 * {"type":"LCOpenSDKNetSDKFailed","log":"{"requestid":abc,"time":<ms>,"code":-1}; the
	 * requestid and code values are inserted unquoted.
	 */
	private void logHelperForNetSDKFailed(String error){
		if (null == mListener) {
			Logger.d(TAG, "logHelperForNetSDKFailed: mListener is null.");
			return;
		}
		StringBuffer result = new StringBuffer();
		long currentTime = System.currentTimeMillis();
		result.append("{\"type\":\"LCOpenSDKNetSDKFailed\",\"log\":\"{\"requestid\":" + mRequestId + ",\"time\":" + currentTime + ",\"code\":" + error + "}");
		mListener.onProgressStatus(result.toString());	
	}
	
	/**
	 * Relays six P2P and MTS stage entries from the prepareData result. optString returns "" for
	 * an absent key, so valid JSON always produces six onProgressStatus calls, with empty strings
	 * for missing stages.
	 */
	private void logHelperForP2POrMts(String jsonString){
		if (jsonString == null || jsonString.isEmpty()) {
			return;
		}
		if (null == mListener) {
			Logger.d(TAG, "logHelperForP2POrMts: mListener is null.");
			return;
		}
		try {
			JSONObject json = new JSONObject(jsonString);
			StringBuffer result = new StringBuffer();
			String tmp;
			
			// GetP2PPortBegin
			tmp = json.optString("LCOpenSDKGetP2PPortBegin");
			
			if (tmp != null) {
				result.setLength(0);
				result.append(tmp);
				mListener.onProgressStatus(result.toString());
			}

			// GetP2PPortOK
			tmp = json.optString("LCOpenSDKGetP2PPortOK");
			if (tmp != null) {
				result.setLength(0);
				result.append(tmp);
				mListener.onProgressStatus(result.toString());
			}

			// GetP2PPortFail
			tmp = json.optString("LCOpenSDKGetP2PPortFail");
			if (tmp != null) {
				result.setLength(0);
				result.append(tmp);
				mListener.onProgressStatus(result.toString());
			}

			// GetMtsUrlBegin
			tmp = json.optString("LCOpenSDKGetMtsUrlBegin");
			if (tmp != null) {
				result.setLength(0);
				result.append(tmp);
				mListener.onProgressStatus(result.toString());
			}

			// GetMtsUrlOK
			tmp = json.optString("LCOpenSDKGetMtsUrlOK");
			if (tmp != null) {
				result.setLength(0);
				result.append(tmp);
				mListener.onProgressStatus(result.toString());
			}

			// GetMtsUrlFail
			tmp = json.optString("LCOpenSDKGetMtsUrlFail");
			if (tmp != null) {
				result.setLength(0);
				result.append(tmp);
				mListener.onProgressStatus(result.toString());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fired from TalkerListener.onTalkPlayReady after the app is notified.
	 */
	private void logHelperForTalkBegin(){
		if (null == mListener) {
			Logger.d(TAG, "logHelperForTalkBegin: mListener is null.");
			return;
		}
		StringBuffer result = new StringBuffer();
		long currentTime = System.currentTimeMillis();
		result.append("{\"type\":\"LCOpenSDKTalkBegin\",\"log\":\"{\"requestid\":" + mRequestId + ",\"time\":" + currentTime + "}");
		mListener.onProgressStatus(result.toString());	
	}
	
	/**
	 * Fired synchronously from playTalkWithJsonString before the talk task is queued.
	 */
	private void logHelperForTalkStart(){
		if (null == mListener) {
			Logger.d(TAG, "logHelperForTalkStart: mListener is null.");
			return;
		}
		StringBuffer result = new StringBuffer();
		long currentTime = System.currentTimeMillis();
		result.append("{\"type\":\"LCOpenSDKTalkStart\",\"log\":\"{\"requestid\":" + mRequestId + ",\"time\":" + currentTime + "}");
		mListener.onProgressStatus(result.toString());	
	}
	
	/**
	 * Fired synchronously from stopTalk before the teardown is queued.
	 */
	private void logHelperForTalkStop(){
		if (null == mListener) {
			Logger.d(TAG, "logHelperForTalkStop: mListener is null.");
			return;
		}
		StringBuffer result = new StringBuffer();
		long currentTime = System.currentTimeMillis();
		result.append("{\"type\":\"LCOpenSDKTalkStop\",\"log\":\"{\"requestid\":" + mRequestId + ",\"time\":" + currentTime + "}");
		mListener.onProgressStatus(result.toString());	
	}

	/**
	 * Expects a shape such as {"className":"DirectTalk","DirectTalk":{"requestId":"r1"}}, which
	 * sets mRequestId to r1. If className is missing, optString gives "" and getJSONObject throws;
	 * the exception is caught and mRequestId keeps its previous value.
	 */
	private void parseRequestIdFromJsonString(String jsonString){
		if (jsonString == null || jsonString.isEmpty()) {
			return;
		}
		try {
			JSONObject json = new JSONObject(jsonString);
			// Parse RequestId from json string.
			String class_name = json.optString("className");
			JSONObject body = json.getJSONObject(class_name);
			mRequestId = body.optString("requestId");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The caller's buffer and size are passed straight to native code; data is dropped when there
	 * is no session.
	 */
	public void inputData(byte[] audioData, int audioDataSize) {
		Logger.d(TAG, "inputData, len:" + audioDataSize);
		
		if (mAudioTalker == null) {
			Logger.e(TAG, "mAudioTalker is null");
			return;
		}
		if (mAudioTalker.nativeHandle != 0) {
			NativeAudioTalker.inputData(mAudioTalker.nativeHandle, audioData,
					audioDataSize);
		}
	}

	public boolean isOptHandleOK(String key) {
		// The key itself is left out of the log.
		Logger.d(TAG, "isOptHandleOK handleKey:" );
		
		boolean ret = false;
		if (mAudioTalker != null) {
			if (mAudioTalker.nativeHandle != 0) {
				ret = NativeAudioTalker.isOptHandleOK(key, mAudioTalker.nativeHandle);
			}
		} else {
			Logger.e(TAG, "mAudioTalker is null");
		}

		return ret;
	}

	public int playSound() {
		Logger.d(TAG, "playSound...");
		// -1 means no session or handle; otherwise the native return value is passed through.
		int ret = -1;
		if (mAudioTalker != null) {
			if (mAudioTalker.nativeHandle != 0) {
				ret = NativeAudioTalker.playSound(mAudioTalker.nativeHandle);
			}
		} else {
			Logger.e(TAG, "mAudioTalker is null");
		}

		return ret;
	}

	public void playTalk(String token, String deviceId, boolean isOpt) {
		// Delegates to the int-channel overload with channel 0 and the deviceId used as the
		// encryptKey.
		playTalk(token, deviceId, 0, deviceId, isOpt);
	}

	/**
	 * Returns 0 as soon as the task is queued; the real outcome reaches the app later through
	 * onTalkResult or the TalkerListener callbacks.
	 */
	public int playTalkWithJsonString(final String jsonString){
		parseRequestIdFromJsonString(jsonString);
		logHelperForTalkStart();
		Logger.d(TAG, "playTalkWithJsonString: " );

		RunnableRest runnable = new RunnableRest() {
			@Override
			public void run(long taskId) {
				RestApiConfig mConfig = LCOpenSDK_RestApiParameter.getConfig();
				// The REST config is read from global parameters on every run, so changes made
				// before a start take effect for that start.
				mBusiness.setupRestApi(mConfig);
				String result = mBusiness.prepareData(jsonString);
				logHelperForP2POrMts(result);
				// A new AudioTalker is assigned before the result code is checked, so a failed
				// prepare still replaces the previous session field.
				mAudioTalker = new AudioTalker();

				try {
					JSONObject jsonResult = new JSONObject(result);
					// Code "0" is the success path. It adds a fixed audio format (8000 Hz, 16-bit
					// depth, encodeType 14, packType 0) and the stream save directory before init.
					if (jsonResult.getString("code").equals("0")) {
						jsonResult.put("sampleRate", 8000);
						jsonResult.put("sampleDepth", 16);
						jsonResult.put("encodeType", 14);
						jsonResult.put("packType", 0);
						jsonResult.put("streamSaveDirectory", LCOpenSDK_Utils.getStreamSaveDirectory());
						mAudioTalker.init(jsonResult.toString());
						mAudioTalker.setListener(new TalkerListener());
						
						// Only the "DirectTalk" class reports the start result here, with type 3;
						// other classes rely on TalkerListener callbacks.
						if (mAudioTalker.startTalk() != 0) {
							if (TextUtils.equals(jsonResult.getString("className"), "DirectTalk")) {
								mListener.onTalkResult("-1", 3);
							}
						} else {
							if (TextUtils.equals(jsonResult.getString("className"), "DirectTalk")) {
								mListener.onTalkResult("0", 3);
							}
						}
					} else {
						// A non-zero code is passed on with the type field from the same result.
						mListener.onTalkResult(jsonResult.getString("code"),
								jsonResult.getInt("type"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		// Start tasks are queued under "Talk" with 1, and stopTalk uses 2; new talk tasks should
		// follow the same values.
		RunnableRest.addTask(runnable, "Talk", 1, 0);

		return 0;
	}

	public void setListener(LCOpenSDK_TalkerListener listener) {
		mListener = listener;
	}

	/**
	 * Unlike the other wrappers, this native call takes the mode before the handle.
	 */
	public boolean setSEnhanceMode(int mode) {
		Logger.d(TAG, "setSEnhanceMode mode:" + mode);
		
		boolean ret = false;
		if (mAudioTalker == null) {
			Logger.e(TAG, "mAudioTalker is null");
			return ret;
		}
		
		if (mAudioTalker.nativeHandle != 0) {
			ret = NativeAudioTalker.setSEnhanceMode(mode, mAudioTalker.nativeHandle);
		}
		
		return ret;
	}

	public int startSampleAudio() {
		Logger.d(TAG, "startSampleAudio...");
		int ret = -1;
		if (mAudioTalker != null) {
			if (mAudioTalker.nativeHandle != 0) {
				ret = NativeAudioTalker.startSampleAudio(mAudioTalker.nativeHandle);
			}
		} else {
			Logger.e(TAG, "mAudioTalker is null");
		}

		return ret;
	}

	public int stopSampleAudio() {
		Logger.d(TAG, "stopSampleAudio...");
		
		int ret = -1;
		if (mAudioTalker != null) {
			if (mAudioTalker.nativeHandle != 0) {
				ret = NativeAudioTalker.stopSampleAudio(mAudioTalker.nativeHandle);
			}
		} else {
			Logger.e(TAG, "mAudioTalker is null");
		}

		return ret;
	}

	public int stopSound() {
		Logger.d(TAG, "stopSound...");
		
		int ret = -1;
		if (mAudioTalker != null) {
			if (mAudioTalker.nativeHandle != 0) {
				ret = NativeAudioTalker.stopSound(mAudioTalker.nativeHandle);
			}
		} else {
			Logger.e(TAG, "mAudioTalker is null");
		}

		return ret;
	}

	/**
	 * Order matters: the native talk is stopped, then the talker is released and the field nulled.
	 * After that every control method returns its default.
	 */
	public void stopTalk() {
		logHelperForTalkStop();
		Logger.d(TAG, "stopTalk...");

		RunnableRest runnable = new RunnableRest() {
			@Override
			public void run(long taskId) {
				mVideoPlayParameter = null;
				if (null != mAudioTalker) {
					if (mAudioTalker.nativeHandle != 0) {
						NativeAudioTalker.stopTalk(mAudioTalker.nativeHandle);
					}
					mAudioTalker.release();
					mAudioTalker = null;
				} else {
					Logger.e(TAG, "mAudioTalker is null");
				}
			}
		};
		RunnableRest.addTask(runnable, "Talk", 2, 0);
	}
	
	/**
	 * Asks for a talk RTSP URL for the channel and starts the talker on it, reporting failures to
	 * the app with type 99.
	 */
	public void playTalk(String token, String deviceId, final String channelId, final String encryptKey, final boolean isOpt) {
		Logger.d(TAG, "playTalk, token:***, deviceId:" + deviceId + ", channelId:" + channelId+ ", encryptKey:***, isOpt:" + isOpt);

		RePlayTalkRunnable replayTalkRunnable = new RePlayTalkRunnable() {
			@Override
			public void run(long taskId) {
				// Locking the class object serialises start runnables across all instances, not
				// just this one.
				synchronized (LCOpenSDK_Talk.class) {
					String talkRtspUrl = null;
					mVideoPlayParameter = null;
					mAudioTalker = new AudioTalker();
					mVideoPlayParameter = new VideoPlayParameter()
							.setToken(token).setDeviceID(deviceId)
							.setChannelIDEx(channelId)
							.setEncryptKey(encryptKey).setOpt(isOpt);

					talkRtspUrl = getTalkRtspUrl(token, deviceId,
							channelId, "deviceTalk", 200, false, "pull");
					// The break point is checked after the slow URL lookup; a broken task returns
					// without notifying the listener.
					if (RunnableRest.getBreakPoint(taskId)) {
						return;
					}

					if (talkRtspUrl == null) {
						mListener.onTalkResult(mErrorCode, 99);
						return;
					}
					
					String decryptKey = encryptKey;
					// An empty encryptKey falls back to the deviceId as the decrypt key.
					if (TextUtils.isEmpty(encryptKey)) {
						decryptKey = deviceId;
					}
					
					TalkParam talkParam = new TalkParam(mVideoPlayParameter.getToken(),
							talkRtspUrl, deviceId, 0, decryptKey, "",
							"", 0);
					// Same fixed format as the JSON path, except that no sample rate is set here.
					talkParam.sampleDepth = 16;
					talkParam.packType = 0;
					talkParam.encodeType = 14;

					try {
						mAudioTalker.init(talkParam.toJson());
						mAudioTalker.setListener(new TalkerListener());
						if (mAudioTalker.startTalk() != 0) {
							mListener.onTalkResult("-1", 99);
						}
					} catch (Exception e) {
						Logger.e(TAG, e.toString());
						mListener.onTalkResult("-1", 99);
					}

				}
			}

		};
		RunnableRest.addTask(replayTalkRunnable, "Talk", 1, 0);

	}

	/**
	 * Looks up device status, decides the encryption mode, obtains a play URL or a P2P netsdk ID,
	 * derives the decrypt key by platform, and starts the talker. Every failure is reported with
	 * type 99.
	 */
	public void playTalk(String token, String deviceId, final int channel, final String encryptKey, final boolean isOpt) {
		Logger.d(TAG, "playTalk...");
		RePlayTalkRunnable replayTalkRunnable = new RePlayTalkRunnable() {
			@Override
			public void run(long taskId) {
				synchronized (LCOpenSDK_Talk.class) {
					mVideoPlayParameter = null;
					mAudioTalker = new AudioTalker();
					// Asking with isOpt true appends "/talk" to the device status request.
					String pDevID = isOpt ? "/talk" : "";
					Device device = getDeviceStatus(token, deviceId, pDevID);					
					if (RunnableRest.getBreakPoint(taskId)) {
						return;
					}
					
					String playURL = null;
					// Continues only when the status lookup left mErrorCode as "0", because device
					// is used from here on.
					if (!mErrorCode.equals("0")) {
						mListener.onTalkResult(mErrorCode, 99);
						return;
					}

					String username = device.getDevLoginName();
					String password = device.getDevLoginPassword();
					// If either credential is empty, both are replaced by the default pair.
					if(username.isEmpty() || password.isEmpty()){
						username = "defaultuser";
						password = "<DEVICE_PASSWORD>";
					}

					mVideoPlayParameter = new VideoPlayParameter()
							.setToken(token).setDeviceID(deviceId)
							.setEncryptKey(encryptKey)
							.setPlatForm(device.getPlatForm());
					Logger.d(TAG, "device.ability: " + device.getAbility());

					// Mode starts at 1 if the encrypt type is nonzero, else 0; Easy4ip forces 1,
					// the "TCM" ability forces 3, and encryptDetail 1 later forces 4. For example,
					// encryptType 2 with "TCM,AH" and detail 1 goes 1, 3, 4.
					int encryptMode = device.getEncryptType() != 0 ? 1 : 0;
					if (device.isEasy4ipDevice()) {
						encryptMode = 1;
					}
					if (device.getAbility().contains("TCM")) {
						encryptMode = 3;
					}

					int encryptDetail;
					// The encrypt detail is queried only for "AH" devices outside AH replay. If it
					// is 1 but the AH service cannot be initialised, it drops to -1 for the normal
					// path.
					if (device.getAbility().contains("AH")
							&& !mVideoPlayParameter.isAhReplay()) {
						Logger.d(TAG, "===== mVideoParameter.isAhReplay() = "
								+ mVideoPlayParameter.isAhReplay());
						encryptDetail = getEncrtptDetail(token, deviceId, "0");
						if (1 == encryptDetail && !LCOpenSDK_Api.isAHEncryptServiceInited()) {
							Logger.d(TAG, "RePlayTalkRunnable now initAHEncryptService");
							LCOpenSDK_Api.InitAHEncryptService();
							if (!LCOpenSDK_Api.isAHEncryptServiceInited()) {
								Logger.e(TAG, "RePlayTalkRunnable initAHEncryptService failed,switch to normal mode");
								encryptDetail = -1;
							}
						}
					} else {
						encryptDetail = -1;
					}
					Logger.d(TAG, "===== outside mVideoParameter.isAhReplay() = "
							+ mVideoPlayParameter.isAhReplay());
					// Detail 1 also marks the stream info as encrypt "4" before the URL is built.
					if (encryptDetail == 1) {
						if (device.getStreamInfo() != null) {
							device.getStreamInfo().encrypt = "4";
						}
						encryptMode = 4;
					}
					
					String encrypt = "/talk";
					// "second" only for TSVS devices whose catalog is not NVR; this value is used
					// only by getRtspUrl.
					String realEncrypt = device.getAbility().contains("TSVS")
							&& !device.getDeviceCatalog().equals("NVR") ? "second" : "first";
					
					//mean P2P mode
					if (device.isEasy4ipDevice()) {
						// The P2P path uses a netsdk ID instead of a URL: 0 is reported as
						// failure, and channel -1 sets the channel flag to false. It always ends
						// here, clearing mVideoPlayParameter.
						long netsdkID = 0;
						getEasy4ipP2PPlayAddress(token, deviceId, device);
						netsdkID = getNetsdk(mVideoPlayParameter.getToken(),
								mVideoPlayParameter.getDeviceID(), 0);

						if (netsdkID == 0) {
							mListener.onTalkResult("-1", 99);
						} else {
							TalkParam talkParam = new TalkParam(
									mVideoPlayParameter.getToken(),
									netsdkID, deviceId,
									username,
									password,
									channel == -1 ? false : true,
									channel,
									true);
							talkParam.sampleDepth = 16;
							talkParam.packType = 0;
							talkParam.encodeType = 14;
							try {
								mAudioTalker.init(talkParam.toJson());
								mAudioTalker.setListener(new TalkerListener());
								if (mAudioTalker.startTalk() != 0) {
									mListener.onTalkResult("-1", 99);
								}
							} catch (Exception e) {
								Logger.e(TAG, e.toString());
								mListener.onTalkResult("-1", 99);
							}
						}
						mVideoPlayParameter = null;
						return;
					}

					if (device.getStreamInfo() != null) {
						// For a real channel the stream info is rewritten as a channel talk
						// request on stream "5"; channel -1 leaves it as returned.
						if (channel > -1) {
							device.getStreamInfo().requestType = "talk";
							device.getStreamInfo().deviceType = "channel";
							device.getStreamInfo().streamId = "5";
							device.getStreamInfo().channelId = String.valueOf(channel);
						}
						playURL = getRtspUrl(device.getStreamInfo(), token, deviceId, createServerParam(device.getStreamInfo().streamEntryAddr), realEncrypt);
					} else {
						// Builds the URL suffix, for example an encrypted TCM device on channel 2
						// gives "/talk/encrypt/TCM/2", and a plain device with channel -1 keeps
						// "/talk".
						if (device.getEncryptType() != 0) {
							encrypt = "/talk/encrypt";
						}

						if (device.getAbility().contains("TCM")) {
							encrypt += "/TCM";
						}

						if (channel > -1) {
							encrypt += "/" + channel;
						}
						
						Logger.d(TAG, "getPlayAddress appendUrl:" + encrypt);
						playURL = getPlayAddress(encrypt, token, deviceId, encryptDetail == 1);
					}

					if (RunnableRest.getBreakPoint(taskId)) {
						return;
					}
					
					if (playURL != null) {
						String decryptKey = "";
						
						// Platform 2 feeds the lowercase MD5 hex of encryptKey to Encrypter, which
						// writes the key into a 1024-byte buffer and puts its length in the array;
						// only that many bytes become the key. If computeSecretKey fails, the
						// method returns without notifying the listener.
						if (device.getPlatForm() == 2) {
							try {
								String realKey = MD5Utils.getMD5(encryptKey).toLowerCase(Locale.getDefault());
								Encrypter encrypter = new Encrypter();
								encrypter.init(0);
								byte[] keyBuffer = new byte[1024];
								int[] readadDataSize = new int[] { 1024 };
								if (!encrypter.computeSecretKey(realKey, keyBuffer, readadDataSize)) {
									Logger.e("key", "computeSecretKey failed");
									return;
								}
							
								encrypter.uninit();
								byte[] result = new byte[readadDataSize[0]];
								System.arraycopy(keyBuffer, 0, result, 0, readadDataSize[0]);
								decryptKey = new String(result);
							} catch (NoSuchAlgorithmException e1) {
								e1.printStackTrace();
							}
						} else if (device.getPlatForm() == 3 || device.getPlatForm() == 4) {
							// Platforms 3 and 4 use the deviceId unless the device's encrypt mode
							// is 1, which uses the MD5 of encryptKey; other platforms pass an
							// empty key.
							if (device.getEncryptMode() != 1) {
								decryptKey = deviceId;
							} else {
								try {
									decryptKey = MD5Utils.getMD5(encryptKey).toLowerCase(Locale.getDefault()); 
								} catch (NoSuchAlgorithmException e) {
									e.printStackTrace();
								}
							}
						}
						
						TalkParam talkParam = new TalkParam(
								mVideoPlayParameter.getToken(),
								playURL, deviceId, encryptMode,
								decryptKey,
								username,
								password, channel);

						talkParam.sampleDepth = 16;
						talkParam.packType = 0;
						talkParam.encodeType = 14;
						try {
							mAudioTalker.init(talkParam.toJson());
							mAudioTalker.setListener(new TalkerListener());
							if (mAudioTalker.startTalk() != 0) {
								mListener.onTalkResult("-1", 99);
							}
						} catch (Exception e) {
							Logger.e(TAG, e.toString());
							mListener.onTalkResult("-1", 99);
						}
					} else {
						// A null play URL reports the stored mErrorCode.
						mListener.onTalkResult(mErrorCode, 99);
					}
				}
			}
		};
		RunnableRest.addTask(replayTalkRunnable, "Talk", 1, 0);
	}

	/**
	 * Only this class can create it (private constructor). One is attached to each new
	 * AudioTalker, and it forwards native events to the app listener, adding progress logging.
	 */
	public class TalkerListener {
		private TalkerListener() {
		}

		public void onAudioReceive(byte[] audioFrame, int frameSize,
				int sampleRate, int dep, int chanNum) {
			if (mListener != null) {
				mListener.onAudioReceive(audioFrame, frameSize, sampleRate, dep,
						chanNum);
			} else {
				Logger.e(TAG, "mListener is null");
			}
		}

		public void onAudioRecord(byte[] pcmData, int dataSize,
				int sampleRate, int dep, int chanNum) {
			if (mListener != null) {
				mListener.onAudioRecord(pcmData, dataSize, sampleRate, dep, chanNum);
			} else {
				Logger.e(TAG, "mListener is null");
			}
		}
		public void onConnectInfoConfig(String sessionid, int sessionType, int sessionFlag, String dstIp){
			// Pairs the native session details with the current mRequestId.
			LoginManager.getInstance().jniSetSessionInfo(sessionType, sessionid, sessionFlag, mRequestId, dstIp);
		}
		public void onProgressStatus(String result) {
			if (mListener != null) {
				mListener.onProgressStatus(result);
			} else {
				Logger.e(TAG, "mListener is null");
			}
		}

		/**
		 * The app's answer is returned to the caller; with no listener the result is false.
		 */
		public boolean onRealAudioInfo(int realSampleRate, int realSampleDepth) {
			boolean ret = true;
			if (mListener != null) {
				ret = mListener
						.onRealAudioInfo(realSampleRate, realSampleDepth);

				Logger.d("LCOpenSDK_TalkerListener", "onRealAudioInfo "
						+ "realSampleRate=" + realSampleRate + " realSampleDepth="
						+ realSampleDepth + " ret=" + ret);
			} else {
				ret = false;
				Logger.e(TAG, "mListener is null");

				Logger.d("LCOpenSDK_TalkerListener", "onRealAudioInfo " + "realSampleRate="
						+ realSampleRate + " realSampleDepth=" + realSampleDepth + " ret=" + ret + " \n");
			}

			return ret;
		}

		public void onStreamLogInfo(String result) {
			if (mListener != null) {
				mListener.onStreamLogInfo(result);
			} else {
				Logger.e(TAG, "mListener is null");
			}
		}

		public void onTalkPlayReady() {
			// Clears the start parameters, notifies the app, then emits the talk-begin progress
			// string.
			mVideoPlayParameter = null;
			if (mListener != null) {
				mListener.onTalkPlayReady();
			}
			logHelperForTalkBegin();
		}

		public void onTalkResult(String error, int type) {
			Logger.d(TAG, "onTalkResult error:" + error + ", type:" + type);
			if (mListener != null) {
				mListener.onTalkResult(error, type);
			}
			// Type 3 errors also produce a NetSDKFailed progress string after the app is told.
			if (3 == type) {
				logHelperForNetSDKFailed(error);
			}
		}
	}
}
