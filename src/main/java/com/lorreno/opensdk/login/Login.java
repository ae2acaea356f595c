/*
 * Wraps a native login manager and a native stream reporter behind one lazily created singleton,
 * and passes device, P2P and handle requests to them. Initialization comes first: initLoginMgr,
 * initP2PSeverAfterSDK or initNetSDK set isInitLoginMgr, and either initReporterMgr sets
 * isInitReportMgr. Many calls check the matching flag and return false, -1, 0 or nothing until it
 * is set, while the rest call the native layer directly. init runs both steps with given
 * addresses, and initWithoutSrv runs them after asking the REST business layer for server
 * addresses on a background thread. uninit shuts down both native managers, the REST layer and the
 * listener singleton.
 */
package com.lorreno.opensdk.login;

import android.text.TextUtils;

import com.lorreno.common.business.BusinessManager;
import com.lorreno.common.log.Logger;
import com.lorreno.common.login.INetsdkLogin;
import com.lorreno.common.login.LoginManager;
import com.lorreno.common.login.ReportManager;
import com.lorreno.opensdk.LCOpenSDK_RestApiParameter;
import com.lorreno.opensdk.LCOpenSDK_Utils;
import com.lorreno.opensdk.api.RestApiConfig;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 登陆
 * */
public class Login {
    private static final String TAG = "LCOpenSDK Login";

    private static volatile Login sInstance = null;

    private LoginManager mLoginMgr;
    /**
     * Set by any of the three login init paths and reset nowhere in this class; it guards the
     * calls that need a ready login manager.
     */
    private boolean isInitLoginMgr = false;
    /**
     * Volatile because the no-argument initReporterMgr writes it from a background thread while
     * callers read it from their own threads.
     */
    private volatile boolean isInitReportMgr = false;

    private ReportManager mReporterMgr;

    private BusinessManager mBusiness;

    /**
     * Turns a JSON array of device objects into a JSON array of their Sn strings, e.g.
     * [{"Sn":"A"},{"Sn":"B"}] appends "A", and "B", and ends as ["A","B"]. A null input returns
     * null. If parsing fails, the exception is printed and the items appended so far are still
     * wrapped, so an unparsable string yields [].
     */
    private String createReporterDeviceJson(String devices) {
        if (devices == null) {
            Logger.d(TAG, "create ReporterDeviceJson error ");
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("[");
        try {
            JSONArray  jsonArray = new JSONArray(devices);
            for (int i = 0; i < jsonArray.length(); i++) {
                sb.append("\"" + jsonArray.optJSONObject(i).optString("Sn") + "\",");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }



        // Drops the comma left after the last item; with no items there is none, and the result is
        // [].
        int index = sb.lastIndexOf(",");
        if (index != -1) {
            sb.deleteCharAt(index);
        }

        sb.append("]");

        Logger.d(TAG, "create ReporterDeviceJson " + sb.toString());
        return sb.toString();
    }

    /**
     * Double-checked locking: the volatile sInstance makes the fully constructed instance visible
     * to threads that skip the synchronized block.
     */
    public static Login getInstance() {
        if (sInstance == null) {
            synchronized (Login.class) {
                if (sInstance == null) {
                    sInstance = new Login();
                }
            }
        }

        return sInstance;
    }

    /**
     * Takes the shared login and report managers and creates this instance's own business entry,
     * which the REST-backed init paths use.
     */
    private Login() {
        mLoginMgr = LoginManager.getInstance();
        mReporterMgr = ReportManager.getInstance();
        mBusiness = new BusinessManager();
        mBusiness.createBusinessEntry("");
    }


    private void uninitLoginMgr() {
        Objects.requireNonNull(mLoginMgr).jniUnInit();
    }

    private void uninitReporterMgr() {
        Objects.requireNonNull(mReporterMgr).jniUnInit();
    }

    /**
     * Returns false until the login manager is initialized. The reporter receives the Sn list only
     * once it is initialized, and its outcome does not change the returned value, which is the
     * login manager's.
     */
    public boolean addDevices(String devices) {
        if(!isInitLoginMgr) {
            return false;
        }

        boolean ret = Objects.requireNonNull(mLoginMgr).jniAddDevices(devices);
        if (isInitReportMgr) {
            Objects.requireNonNull(mReporterMgr).jniAddDeviceInfo(createReporterDeviceJson(devices));
        }

        return ret;
    }

    /**
     * Returns 0 on success and -1 when the login manager is not initialized or the native call
     * rejects the server.
     */
    public int addP2pSvr(String pSvr, int pSvrPort, String pSvrKey, String lSvr, boolean relayFirst) {
        Logger.d(TAG, "init loginMgr");
        if (!isInitLoginMgr) {
            return -1;
        }

        if(!Objects.requireNonNull(mLoginMgr).jniAddP2pSvr(pSvr, pSvrPort, pSvrKey, lSvr, relayFirst)) {
            Logger.d(TAG,"addP2pSvr loginMgr failed");
            return -1;
        }

        return 0;
    }

    public void delAllDevices() {
        if(!isInitLoginMgr) {
            return;
        }
        Objects.requireNonNull(mLoginMgr).jniDelAllDevices();
    }

    public boolean delDevices(String devices) {
        if (!isInitLoginMgr) {
            return false;
        }

        return Objects.requireNonNull(mLoginMgr).jniDelDevices(devices);
    }

    /**
     * Unlike the flag-guarded calls, this goes straight to the login manager with no init check.
     */
    public boolean destroyNetSDKHandleByOZ(String deviceId) {
        return mLoginMgr.destroyNetSDKHandleByOZ(deviceId);
    }

    public boolean disConnectAll() {
        if (!isInitLoginMgr) {
            return false;
        }

        return Objects.requireNonNull(mLoginMgr).jniDisConnectAll();
    }

    /**
     * disconnect SDK handle for device
     * */
    public boolean disConnectByDeviceId(String deviceId) {
        return Objects.requireNonNull(mLoginMgr).jniDisConnectByDeviceId(deviceId);
    }

    public String getDevLogInfo(String deviceId) {
        return Objects.requireNonNull(mLoginMgr).jnigetDevLogInfo(deviceId);
    }

    /**
     * Queries the device state from the native login manager.
     *
     * @param rmtMode 是否远程连接
     */
    public int getDevState(String deviceId, boolean rmtMode, byte[] devState, int[] errNoClient) {
        return Objects.requireNonNull(mLoginMgr).jnigetDevState(deviceId, rmtMode, devState, errNoClient);
    }

    public int getErrNo(String deviceId) {
        return Objects.requireNonNull(mLoginMgr).jnigetErrNo(deviceId);
    }


    /**
     * 通过域名获取HANDLE
     */
    public long getNetSDKHandleByOZ(String deviceId, String domain, String uname,
            String upwd, int preferLan, int ibyMsMsgVersion, String psk) {
        return Objects.requireNonNull(mLoginMgr).jniGetNetSDKHandleByOZ(deviceId, domain, uname, upwd, preferLan, ibyMsMsgVersion, psk);
    }

    /**
     * A return of 0 means the login manager was not initialized; otherwise the native handle is
     * returned as is.
     */
    public long getNetSDKHandler(String deviceId, boolean defaultLocalLogin, int channel) {
        if (!isInitLoginMgr) {
            Logger.e(TAG, "loginMgr not init yet!");
            return 0;
        }
        Logger.d(TAG,"getNetSDKHandler");
        return Objects.requireNonNull(mLoginMgr).jniGetNetSDKHandler(deviceId, defaultLocalLogin, channel);
    }

    public int getNetSDKHandlerByTUTK(String szUid, String szUser, String szPwd, int isByIvcUid,
            int preferLan, int timeout, String stAuth) {
        return Objects.requireNonNull(mLoginMgr).jniGetNetSDKHandlerByTUTK(szUid, szUser, szPwd, isByIvcUid, preferLan, timeout, stAuth);
    }

    public int getP2PPort(String deviceId, int streamID) {
        if (!isInitLoginMgr) {
            return 0;
        }
        return Objects.requireNonNull(mLoginMgr).jniGetP2PPort(deviceId, streamID);
    }

    /**
     * @return -1:失败, otherwise the mode reported by the native reporter
     */
    public int getStreamMode(String deviceId, int chn , int streamID) {
        // When the reporter is not ready, an asynchronous init is started and -1 is returned at
        // once, so callers get -1 until that thread finishes.
        if (!isInitReportMgr) {
            initReporterMgr();
            return -1;
        }
        Integer pMode = new Integer(-1);
        ReportManager.getInstance().jniGetStreamMode(deviceId, chn, streamID, pMode);
        Logger.d(TAG,"getStreamMode"+pMode);
        return pMode;
    }

    /** init login and reporter mgr
     */
    public void init(String p2PHost, int p2PPort, String pssHost, int pssPort,
                String token, String clientId, boolean preferTCP) {
        // Login setup runs first, then the reporter with ipFamily 0 and a 3000 timeout; a reporter
        // failure does not undo the login setup.
        initLoginMgr(p2PHost,p2PPort, token, clientId, preferTCP);
        initReporterMgr(pssHost,pssPort,0, 3000);
    }

    public int initLoginMgr(String p2pSvr, int p2pServerPort, String pSvr, String lSvr, boolean preferTCP) {
        Logger.d(TAG, "init loginMgr");
        // On native failure the listener is not set and isInitLoginMgr keeps its previous value.
        if(!Objects.requireNonNull(mLoginMgr).jniInit(p2pSvr, p2pServerPort, pSvr, lSvr, preferTCP)) {
            Logger.d(TAG,"init loginMgr failed");
            return -1;
        }

        // Registers the shared LoginListener singleton so native callbacks reach the observers
        // subscribed to it.
        Objects.requireNonNull(mLoginMgr).jniSetListener(LoginListener.getInstance());
        isInitLoginMgr = true;
        return 0;
    }

    /**
     *  Init NetSDK
     */
    public boolean initNetSDK() {
        // Sets the login flag without registering LoginListener, unlike initLoginMgr and
        // initP2PSeverAfterSDK.
        if (!Objects.requireNonNull(mLoginMgr).jniInitNetSDK()) {
            Logger.e(TAG, "initNetSDK failed.");
            return false;
        }
        isInitLoginMgr = true;
        return true;
    }

    public boolean initP2PSeverAfterSDK(String p2pServerIP, int p2pServerPort, String p2pSvrKey, String lanSvrIp, boolean bPrefLan) {
        Logger.d(TAG, "initP2PSeverAfterSDK.");
        if (!Objects.requireNonNull(mLoginMgr).jniInitP2PSeverAfterSDK(p2pServerIP, p2pServerPort, p2pSvrKey, lanSvrIp, bPrefLan)) {
            Logger.d(TAG, "initP2PSeverAfterSDK failed");
            return false;
        }

        Objects.requireNonNull(mLoginMgr).jniSetListener(LoginListener.getInstance());
        isInitLoginMgr = true;
        return true;
    }

    public int initReporterMgr(String pssServer, int nSrvPort, int ipFamily, int timeout) {
        Logger.d(TAG, "init ReporterMgr");
        // An empty host or non-positive port returns -1 without touching the native reporter or
        // the flag.
        if (TextUtils.isEmpty(pssServer) || nSrvPort <= 0 ) {
            Logger.e(TAG, "init ReporterMgr failed, param illegal");
            return -1;
        }

        // On re-init the previous native reporter is shut down first, so init runs against a fresh
        // state.
        if (isInitReportMgr) {
            Objects.requireNonNull(mReporterMgr).jniUnInit();
        }

        synchronized (mReporterMgr) {
            // The port is narrowed to char, keeping its low 16 bits: 8080 stays 8080, but 70000
            // becomes 4464.
            mReporterMgr.jniInit(pssServer, (char)nSrvPort, ipFamily, timeout);
        }

        isInitReportMgr = true;
        return 0;
    }

    public int initTUTKP2P(int num) {
        return Objects.requireNonNull(mLoginMgr).jniInitTUTKP2P(num);
    }

    /**
     * Fetches the server config in the background, then initializes login and reporter.
     */
    public void initWithoutSrv(String username, String pwd, boolean isRelay) {

        // The REST lookup runs on a new thread, so this method returns before either manager is
        // initialized.
        Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();

		    	mBusiness.setupRestApi(config);
		    	ServerInfo serverInfo = mBusiness.getServerInfo(0, "");
		    	
		    	// On a failed lookup, init still runs with empty hosts and zero ports;
		    	// initReporterMgr then rejects the empty host and returns -1, so only the login
		    	// step is attempted.
		    	if(serverInfo == null || !serverInfo.code.equals("OK")) {
		    		Logger.d(TAG, "GetServerConfig failed");

		    		init("", 0, "", 0, username, pwd, isRelay);
		    		return;            
		    	}
		    	
		    	init(serverInfo.p2pHost, serverInfo.p2pPort, serverInfo.pssHost, serverInfo.pssPort, username, pwd, isRelay);
			}
		});
        t.start();
    }

    public void notifyConnectionChange() {
        Objects.requireNonNull(mLoginMgr).jniNotifyConnectionChange();
    }


    public void notifyLoginResult(String devices) {
        Objects.requireNonNull(mLoginMgr).jniNotifyLoginResult(devices);
    }

    public boolean reConnectAll() {
        if (!isInitLoginMgr) {
            return false;
        }
        return Objects.requireNonNull(mLoginMgr).jniReConnectAll();
    }

    /**
     * 上报拉流结果
     */

    public boolean reportPullStream(String deviceId, String startToPlayTime, int chn, int streamID, Integer errnum) {
        // Returns false while the reporter is not initialized; errnum is passed to the native call
        // unchanged.
        if (!isInitReportMgr) {
            return false;
        }
        Logger.d(TAG,"reportPullStream" + deviceId + startToPlayTime + chn + streamID + errnum);
        return Objects.requireNonNull(mReporterMgr).jniReportPullStream(deviceId, startToPlayTime, chn, streamID, errnum);
    }


    public boolean reportStopPullStream(String deviceId, String endTime, int chn, int streamID) {
        if (!isInitReportMgr) {
            return false;
        }
        Logger.d(TAG,"reportStopPullStream");
        return Objects.requireNonNull(mReporterMgr).jniReportStopPullStream(deviceId, endTime, chn, streamID);
    }

    public void setClientId(String clientId) {
        // The client id goes to ReportService statically, not through this instance's managers.
        ReportService.setClientId(clientId);
    }

    public void setMaxDeviceNum(int maxNum) {
        if (!isInitLoginMgr) {
            return;
        }
        Objects.requireNonNull(mLoginMgr).jniSetMaxDeviceNum(maxNum);
    }
    /**
     * 设置NetSDKLogin回调
     */
    public void setNetSDKLogin(INetsdkLogin netSDKLogin) {
        Objects.requireNonNull(mLoginMgr).jniSetNetSDKLogin(netSDKLogin);
    }

    public void setTUTKP2PLogPath(String lpFilePath, int len) {
        Logger.d(TAG, "setTUTKP2PLogPath path:" + lpFilePath + ",maxSize:" + len);
        Objects.requireNonNull(mLoginMgr).jniSetTUTKP2PLogPath(lpFilePath, len);
    }

    public boolean startOzP2P(String domain) {
        return mLoginMgr.startOzP2P(domain);
    }

    /**
     * Shuts down the native login and reporter managers, then the REST layer and the business
     * entry, and finally clears the listener singleton, after which LoginListener.getInstance
     * returns null.
     */
    public void uninit() {
        uninitLoginMgr();
        uninitReporterMgr();

        mBusiness.teardownRestApi();
        mBusiness.destroy();

        LoginListener.clearInstance();

    }

    public int uninitTUTKP2P() {
        return Objects.requireNonNull(mLoginMgr).jniUninitTUTKP2P();
    }

    /**
     * Variant that forwards an extra eType to the native extended port lookup; it returns 0 when
     * login is not initialized.
     */
    public int getP2PPort(String id, int channel, int eType) {
        if (!isInitLoginMgr) {
            return 0;
        }
        Logger.d(TAG, "getP2pPort" + id);
        return Objects.requireNonNull(mLoginMgr).jniGetP2PPortEX(id, channel, eType);
    }

    /**
     * Gets a NET SDK handle using the JSON parameter
     *      {"Sn":"...","Type":0,"Port":0,"User":"...","Pwd":"..."}
     * */
    public long getNetSDKHandler(String deviceId, String username, String password, int channel, long streamID) {
        if (!isInitLoginMgr) {
            Logger.d(TAG, "loginMgr has not been initialized yet.");
            return 0;
        }
        Logger.d(TAG, "LOG_PLAY_STEP"+streamID+"_NETSDK_GetUrlBegin_"+System.currentTimeMillis());
        StringBuilder jasonParam = new StringBuilder();
        jasonParam.append("{\"Sn\":\"" + deviceId +"\",");
        jasonParam.append("\"Type\":0,");
        jasonParam.append("\"Port\":0,");
        jasonParam.append("\"User\":\""+username+"\",");
        jasonParam.append("\"Pwd\":\""+password+"\"}");
        // Masks the credential fields before logging, so the password does not reach the log.
        Logger.d(TAG,"getNetSDKHandler"+LCOpenSDK_Utils.removeSensitiveOfString(jasonParam.toString(),new String[]{"psk", "pwd", "AK", "SK", "Pwd"}));
        // defaultLocalLogin is always false for this JSON form.
        long ret = Objects.requireNonNull(mLoginMgr).jniGetNetSDKHandler(jasonParam.toString(), false, channel);
        Logger.d(TAG, "LOG_PLAY_STEP"+streamID+"_NETSDK_GetUrlEnd_"+System.currentTimeMillis());
        return ret;
    }

    /**
     * Same JSON layout as above but with Type 1 and empty User and Pwd, so it is logged without
     * masking.
     */
    public int getP2PPort(String deviceId, int channel, long streamID) {
        if (!isInitLoginMgr) {
            return 0;
        }
        Logger.d(TAG, "LOG_PLAY_STEP"+streamID+"_P2P_GetUrlBegin_"+System.currentTimeMillis());
        StringBuilder jasonParam = new StringBuilder();
        jasonParam.append("{\"Sn\":\"" + deviceId +"\",");
        jasonParam.append("\"Type\":1,");
        jasonParam.append("\"Port\":0,");
        jasonParam.append("\"User\":\"\",");
        jasonParam.append("\"Pwd\":\"\"}");
        Logger.d(TAG,"getP2pPort"+jasonParam.toString());
        int ret = Objects.requireNonNull(mLoginMgr).jniGetP2PPort(jasonParam.toString(), channel);
        Logger.d(TAG, "LOG_PLAY_STEP"+streamID+"_P2P_GetUrlEnd_"+System.currentTimeMillis());
        return ret;
    }

    /**
     * Asynchronous reporter init that looks up server info with type 2; getStreamMode calls it
     * when the reporter is not ready.
     */
    public void initReporterMgr() {
        Logger.d(TAG,"initReporterMgr");
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();

                mBusiness.setupRestApi(config);
                ServerInfo serverInfo = mBusiness.getServerInfo(2, "");

                // isInitReportMgr is checked after the REST call returns, so an init finished
                // meanwhile by another path is not redone.
                if (serverInfo == null || !serverInfo.code.equals("OK") ||
                        serverInfo.pssHost.isEmpty() || isInitReportMgr) {
                    Logger.e(TAG, "initReporterMgr failed");
                    return;
                }
                Logger.d(TAG,"Login initReporterMgr"+serverInfo.p2pHost+serverInfo.p2pPort);
                // Uses ipFamily 1 and a 3000 timeout, and narrows the port to char as in the other
                // initReporterMgr.
                mReporterMgr.init(serverInfo.p2pHost, (char) serverInfo.p2pPort, 1, 3000);
                isInitReportMgr = true;

            }
        });
        t.start();
    }

}
