package com.lorreno.opensdk;

import app.util.strings.StringUtil;

import com.lorreno.common.log.Logger;
import com.lorreno.common.login.LoginManager;
import com.lorreno.opensdk.listener.LoginListenerAdapter;
import com.lorreno.opensdk.listener.NetsdkLoginAdapt;
import com.lorreno.opensdk.login.Login;
import com.lorreno.opensdk.login.LoginListener;
import com.lorreno.opensdk.media.RunnableRest;
import com.lorreno.opensdk.utils.Utils;

/**
 * 登录管理接口类，提供sdk启动和终止，设备连接池管理等接口
 */
public class LCOpenSDK_LoginManager {
	public static final String TAG = "LCOpenSDK_LoginManager";
	private static volatile LCOpenSDK_LoginManager sInstance;

	private Login mLogin;
	private boolean mIsRelay;

	static {
		Loader.init();
	}

	private LCOpenSDK_LoginManager() {
		Logger.d(TAG, "new LCOpenSDK_LoginManager");
		mLogin = Login.getInstance();
	}
	/**
	 * After this, the next getInstance call builds a fresh manager, and mIsRelay returns to false.
	 * Holders of the old reference keep using it.
	 */
	public static void clearInstance() {
		sInstance = null;
	}

	/**
	 * This is the double-checked singleton. sInstance is volatile so another thread never sees a
	 * half-built instance.
	 */
	public static LCOpenSDK_LoginManager getInstance() {    //双重检验锁机制
		if (sInstance == null) {
			// The lock is on Login.class rather than this class, so the lock is shared with any
			// other code synchronizing on Login.class.
			synchronized (Login.class) {     //同步锁机制
				if (sInstance == null) {      //双重锁定，只有在sInstance为null，并创建sInstance的时候才需要同步
					sInstance = new LCOpenSDK_LoginManager();
				}
			}
		}
		return sInstance;
	}

	/**
	 * 向设备连接池中加入设备
	 * @param sn 设备id
	 */
	public boolean addDevices(String sn) {
		// A null or empty sn is rejected with false before it reaches mLogin.
		if (Utils.checkNUll(sn)) {
			Logger.d(TAG, "addDevices error! param is null");
			return false;
		}

		return mLogin.addDevices(sn);
	}

	/**
	 * 向设备连接池中加入设备
	 * @param serverConfig 服务器配置
	 * @param sn 设备id
	 */
	public boolean addDevices(String serverConfig, String sn) {
		// This overload skips the null check on sn and goes to LoginManager directly, bypassing
		// mLogin. It fails only when the server config check rejects serverConfig.
		if (! RunnableRest.checkServerConfig(serverConfig)) {
			Logger.e(TAG, "get serverConfig failed");
			return false;
		}
		return LoginManager.getInstance().jniAddDevices(sn);
	}

	/**
	 * 向sdk添加p2p连接地址
	 * @param host 地址
	 * @param port 端口
	 * @param user 用户名
	 * @param pwd 密码
	 * @param isRelay 是否启用转发模式
	 */
	public int addP2pSvr(String host, int port, String user, String pwd, boolean isRelay) {
		// Passwords are left out of this log line, while host, port and user name are logged in
		// plain text.
		Logger.d(TAG, "addP2pSvr host:" + host + ",port:" + port + ",user:" + user + ",isRelay:" + isRelay);
		// mIsRelay records only the most recent call among addP2pSvr, initP2PSeverAfterSDK and
		// initP2pSvrWithHost. It does not reflect whether that call succeeded.
		this.mIsRelay = isRelay;

		return mLogin.addP2pSvr(host, port, user, pwd, isRelay);
	}

	/**
	 * 从sdk连接池中删除所有设备
	 */
	public void delAllDevices() {
		Logger.d(TAG, "delAllDevices");
		mLogin.delAllDevices();
	}

	/**
	 * 从sdk连接池中删除指定设备
	 * @param sn 设备id
	 */
	public boolean delDevices(String sn) {
		Logger.d(TAG, "delDevices");
		return mLogin.delDevices(sn);
	}

	/**
	 * 销毁已创建的指定设备推流设备句柄
	 * @param sn 设备
	 */
	public boolean destroyNetSDKHandleByOZ(String sn) {
		StringUtil.logDebug("destroyNetSDKHandleByOZ deviceId:", sn, TAG);
		return mLogin.destroyNetSDKHandleByOZ(sn);
	}

	/**
	 * 断开所有已创建的设备连接并且删除
	 */
	public boolean disConnectAll() {
		Logger.d(TAG, "disConnectAll");
		return mLogin.disConnectAll();
	}

	/**
	 * 断开指定设备连接
	 * @param sn 设备id
	 */
	public boolean disConnectByDeviceId(String sn) {
		StringUtil.logDebug("disConnectByDevice deviceId:", sn, TAG);
		return mLogin.disConnectByDeviceId(sn);
	}

	/**
	 * 获取指定设备id的登录相关的设备日志信息
	 * @param sn 设备id
	 */
	public String getDevLogInfo(String sn) {
		StringUtil.logDebug("getDevLogInfo sn:", sn, TAG);
		return mLogin.getDevLogInfo(sn);
	}

	/**
	 * 获取指定设备的基本信息, 且查询设备在线状态
	 * @param deviceId 设备id
	 * @param devInfo 设备信息
	 * @param status 设备状态
	 */
	public int getDevState(String deviceId, byte[] devInfo, int[] status) {
		StringUtil.logDebug("getDevState sn:", deviceId, TAG);
		// This always bypasses the cache. The four-argument overload lets the caller choose.
		return mLogin.getDevState(deviceId, false, devInfo, status);
	}

	/**
	 * 获取指定设备断线具体错误码
	 * @param deviceId 设备id
	 */
	public int getErrNo(String deviceId) {
		StringUtil.logDebug("getErrNo sn:", deviceId, TAG);
		return mLogin.getErrNo(deviceId);
	}

	/**
	 * 通过推流服务器推送给指定的设备，获取设备连接句柄
	 * @param sn 设备序列号
	 * @param devId 设备id
	 * @param userName 设备登录用户名
	 * @param passwd 设备登陆密码
	 * @param port 设备通信端口
	 * @param timeOut 连接超时
	 * @param param 备留
	 * @return 连接句柄
	 */
	public long getNetSDKHandleByOZ(String sn, String devId, String userName, String passwd,
									int port, int timeOut, String param) {
		Logger.d(TAG, "getNetSDKHandleByOZ devSeq:" + sn +
				",devId:" + devId +
				",user:" + userName +
				",port:" + port +
				",timeout:" + timeOut);

		return mLogin.getNetSDKHandleByOZ(sn, devId, userName, passwd, port, timeOut, param);
	}

	/**
	 * 返回设备连接句柄
	 * @param sn 设备id
	 * @param isUseCache 是否使用缓存
	 * @param timeout 超时时间
	 * @return 连接句柄
	 */
	public long getNetSDKHandler(String sn, boolean isUseCache, int timeout) {
		Logger.d(TAG, "getNetSDKHandler, isUseCache：" + isUseCache);

		return mLogin.getNetSDKHandler(sn, isUseCache, timeout);
	}

	/**
	 * 通过TUTK方式生成连接句柄
	 * @param uid 设备uid
	 * @param user 用户名
	 * @param pwd 密码
	 * @param localPort 本地端口
	 * @param remotePort 远端端口
	 * @param timeout 超时时间
	 * @param param 备留
	 * @return 句柄
	 */
	public long getNetSDKHandlerByTUTK(String uid, String user, String pwd, int localPort, int remotePort, int timeout, String param) {
		Logger.d(TAG, "getNetSDKHandlerByTUTK uid:" + uid +
				",username:" + user +
				",localPort:" + localPort +
				",remotePort:" + remotePort +
				",timeout:" + timeout);
		return mLogin.getNetSDKHandlerByTUTK(uid, user, pwd, localPort, remotePort, timeout, param);
	}

	/**
	 * 使用默认端口查询设备的p2p端口
	 *
	 * @param deviceId   设备id
	 * @param timeout 超时时间
	 */
	public int getP2PPort(String deviceId, int timeout) {
		// This overload queries using the default port. The three-argument overload takes the port
		// explicitly.
		Logger.d(TAG, "getP2PPort devJson[], timeout:" + timeout);

		return mLogin.getP2PPort(deviceId, timeout);
	}

	/**
	 * 不带服务器地址等信息初始化sdk
	 * @param user 公司账户系统当前用户id
	 * @param userSign 公司账户系统sign值
	 * @param isRelay 是否启用转发模式
	 */
	public int initComponentWithP2pUserName(String user, String userSign, boolean isRelay) {
		Logger.d(TAG, "initComponentWithP2pUserName user:" + user + ",isRelay:" + isRelay);

		mLogin.initWithoutSrv(user, userSign, isRelay);

		// This always returns 0, because the result of initWithoutSrv is not used.
		return 0;
	}

	/**
	 * 初始化NetSDK
	 */
	public boolean initNetSDK(){
		Logger.d(TAG, "initNetSDK");

		return mLogin.initNetSDK();
	}

	/**
	 * 初始化sdk后分步添加连接地址
	 * @param host 连接地址
	 * @param port 端口
	 * @param user 用户名
	 * @param pws 密码
	 * @param isRelay 是否启用转发模式
	 */
	public boolean initP2PSeverAfterSDK(String host, int port, String user, String pws, boolean isRelay) {
		// The values are concatenated with no separators, so the logged text runs together.
		Logger.d(TAG, "InitP2PSeverAfterSDK" + host + port + user + isRelay);
		this.mIsRelay = isRelay;

		return mLogin.initP2PSeverAfterSDK(host, port, user, pws, isRelay);
	}

	/**
	 * 初始化时添加连接地址
	 * @param host 地址
	 * @param port 端口
	 * @param user 用户名
	 * @param pwd 密码
	 * @param isRelay 是否启用转发模式
	 */
	public int initP2pSvrWithHost(String host, int port, String user, String pwd, boolean isRelay) {
		Logger.d(TAG, "initP2pSvrWithHost host:" + host + ",port:" + port + ",user:" + user + ",isRelay:" + isRelay);
		this.mIsRelay = isRelay;

		return mLogin.initLoginMgr(host, port, user, pwd, isRelay);
	}

	/**
	 * 初始化指定地址的报警服务
	 *
	 * @param host 地址
	 * @param port 端口
	 * @param protocolType 地址类型
	 * @param timeout 超时时间
	 */
	public int initReporterSvrWithHost(String host, int port, int protocolType, int timeout) {
		Logger.d(TAG, "initReporterSvrWithHost host:" + host +
				",port:" + port +
				",protocolType:" + protocolType +
				",timeout:" + timeout);

		return mLogin.initReporterMgr(host, port, protocolType, timeout);
	}

	/**
	 * 初始化TUTK P2P能力
	 *
	 * @param avChannels 允许连接的设备的最大数目
	 */
	public int initTUTKP2P(int avChannels) {
		Logger.d(TAG, "initTUTKP2P maxConnectionAllowed:" + avChannels);

		return mLogin.initTUTKP2P(avChannels);
	}

	/**
	 * This returns false until one of the P2P server setup methods has been called.
	 */
	public boolean isRelay() {
		return this.mIsRelay;
	}

	/**
	 * 通知网络连接发生变化
	 */
	public void notifyConnectionChange() {
		Logger.d(TAG, "notifyConnectionChange");
		mLogin.notifyConnectionChange();
	}

	/**
	 * 设置设备连接服务连接结果
	 *
	 * @param loginRetInfo 连接反馈结果信息
	 */
	public void notifyLoginResult(String loginRetInfo){
		StringUtil.logDebug("notifyLoginResult result:", loginRetInfo, TAG);

		mLogin.notifyLoginResult(loginRetInfo);
	}

	/**
	 * 重新连接所有设备
	 */
	public boolean reConnectAll() {
		Logger.d(TAG, "reConnectAll");
		return mLogin.reConnectAll();
	}

	/**
	 * 保存连接成功后反馈的客户端Id
	 * @param json 数据
	 */
	public void setClientId(String json) {
		StringUtil.logDebug("setClientId", json, TAG);

		mLogin.setClientId(json);
	}

	/**
	 * 设置登录连接异步回调监听器.
	 *
	 * @param listener 接收异步回调数据的接口.
	 */
	public void setListener(LCOpenSDK_LoginListener listener) {
		Logger.d(TAG, "setListener");

		LoginListenerAdapter l = new LoginListenerAdapter(listener);
		// Each call subscribes a new adapter; earlier subscriptions are not removed here.
		LoginListener.getInstance().subscribe(l, "");
	}

	/**
	 * 设置最大设备连接数
	 * @param maxDeviceNum 最大数量
	 */
	public void setMaxDeviceNum(int maxDeviceNum){
		Logger.d(TAG, "setMaxDeviceNum:" + maxDeviceNum);

		mLogin.setMaxDeviceNum(maxDeviceNum);
	}

	public void setNetSDKLogin(LCOpenSDK_NetsdkLogin login){
		Logger.d(TAG, "setNetSDKLogin");

		NetsdkLoginAdapt loginAdapt = new NetsdkLoginAdapt(login);
		mLogin.setNetSDKLogin(loginAdapt);
	}

	/**
	 * 设置TUTK P2P 日志存储路径
	 *
	 * @param logPath 日志的存储路径
	 * @param logSize 允许的日志分割的大小, 即文件的大小
	 */
	public void setTUTKP2PLogPath(String logPath, int logSize) {
		Logger.d(TAG, "setTUTKP2PLogPath path:" + logPath + ",maxSize:" + logSize);

		mLogin.setTUTKP2PLogPath(logPath, logSize);
	}

	/**
	 * 开启连接推流
	 * @param deviceId 设备id
	 */
	public boolean startOzP2P(String deviceId) {
		StringUtil.logDebug("startOzP2P path:", deviceId, TAG);
		return mLogin.startOzP2P(deviceId);
	}

	/**
	 * 逆初始化sdk
	 */
	public void unInit() {
		Logger.d(TAG, "unInit");

		mLogin.uninit();
	}

	/**
	 * 去初始化TUTK P2P能力
	 */
	public  int uninitTUTKP2P(){
		Logger.d(TAG, "uninitTUTKP2P.");

		return mLogin.uninitTUTKP2P();
	}

	/**
	 * 获取指定设备的基本信息, 且查询设备在线状态
	 *
	 * @param deviceId   设备id
	 * @param isQueryCache 是否使用缓存
	 * @param buf 数据包
	 * @param status 设备状态
	 */
	public int getDevState(String deviceId, boolean isQueryCache, byte[] buf, int[] status) {
		Logger.d(TAG, "getDevState sn:" + deviceId + ", isQueryCache:" + isQueryCache);

		return mLogin.getDevState(deviceId, isQueryCache, buf, status);
	}

	/**
	 * 根据设备id获取指定设备的端口
	 *
	 * @param deviceId   设备id
	 * @param port 端口
	 * @param timeOut 超时时间
	 */
	public int getP2PPort(String deviceId, int port, int timeOut) {
		Logger.d(TAG, "getP2PPort sn:" + deviceId + ", port:" + port + ", timeout:" + timeOut);

		return mLogin.getP2PPort(deviceId, port, timeOut);
	}
}
