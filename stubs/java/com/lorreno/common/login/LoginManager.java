// Stand-in for the SDK's native device-login library (P2P servers and the devices behind them;
// not to be had here). Set-up calls are taken, and no device is ever reached: a handle or port is
// 0, a connect gives false, a device state -1.
package com.lorreno.common.login;

/**
 * Every method ignores its arguments and no listener is kept, so no login result or device state
 * is ever called back; jniReConnectAll gives false while the disconnect calls give true.
 */
public class LoginManager {
    private static final LoginManager sInstance = new LoginManager();

    public static LoginManager getInstance() {
        return sInstance;
    }

    public static void jniSetSessionInfo(int sessionType, String sessionId, int sessionFlag, String requestId, String dstIp) {
    }

    public boolean jniInit(String p2pSvr, int p2pSvrPort, String pSvr, String lSvr, boolean preferTCP) {
        return true;
    }

    public boolean jniInitNetSDK() {
        return true;
    }

    public boolean jniInitP2PSeverAfterSDK(String p2pSvr, int p2pSvrPort, String p2pSvrKey, String lanSvr, boolean prefLan) {
        return true;
    }

    public boolean jniAddP2pSvr(String pSvr, int pSvrPort, String pSvrKey, String lSvr, boolean relayFirst) {
        return true;
    }

    public void jniSetListener(ILoginListener listener) {
    }

    public void jniSetNetSDKLogin(INetsdkLogin login) {
    }

    public void jniSetLogLevel(int level) {
    }

    public void jniSetMaxDeviceNum(int maxNum) {
    }

    public void jniSetTUTKP2PLogPath(String path, int maxSize) {
    }

    public boolean jniAddDevices(String devices) {
        return true;
    }

    public boolean jniDelDevices(String devices) {
        return true;
    }

    public void jniDelAllDevices() {
    }

    public boolean jniDisConnectAll() {
        return true;
    }

    public boolean jniDisConnectByDeviceId(String deviceId) {
        return true;
    }

    public boolean jniReConnectAll() {
        return false;
    }

    public void jniNotifyConnectionChange() {
    }

    public void jniNotifyLoginResult(String result) {
    }

    public String jnigetDevLogInfo(String deviceId) {
        return "";
    }

    public int jnigetDevState(String deviceId, boolean rmtMode, byte[] devState, int[] errNo) {
        return -1;
    }

    public int jnigetErrNo(String deviceId) {
        return -1;
    }

    public long jniGetNetSDKHandler(String device, boolean defaultLocalLogin, int channel) {
        return 0;
    }

    public long jniGetNetSDKHandleByOZ(String deviceId, String domain, String user, String pwd, int preferLan, int msgVersion, String psk) {
        return 0;
    }

    public int jniGetNetSDKHandlerByTUTK(String uid, String user, String pwd, int byIvcUid, int preferLan, int timeout, String auth) {
        return 0;
    }

    public int jniGetP2PPort(String device, int channel) {
        return 0;
    }

    public int jniGetP2PPortEX(String deviceId, int channel, int type) {
        return 0;
    }

    public boolean startOzP2P(String domain) {
        return false;
    }

    public boolean destroyNetSDKHandleByOZ(String deviceId) {
        return false;
    }

    public int jniInitTUTKP2P(int maxChannels) {
        return 0;
    }

    public int jniUninitTUTKP2P() {
        return 0;
    }

    public void jniUnInit() {
    }
}
