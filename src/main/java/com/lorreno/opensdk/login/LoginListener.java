/*
 * Passes native login callbacks on to registered observers, each stored with the device id it
 * subscribed for. The single instance is created when SingletonHolder is first initialized, and
 * Login registers it with the native login manager. Each callback, subscribe and unSubscribe locks
 * the same map, so observers run while that lock is held and cannot be added or removed during a
 * pass.
 */
package com.lorreno.opensdk.login;

import com.lorreno.common.log.Logger;
import com.lorreno.common.login.ILoginListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoginListener implements ILoginListener {
    private final String TAG = "LoginListener";
    /**
     * Keyed by observer, so subscribing the same observer again only replaces its device id.
     * HashMap iteration order is unspecified, and onLoginResult's result depends on that order.
     */
    private final Map<ILoginObserver, String> mObserverMap = new HashMap<ILoginObserver, String>();

    private LoginListener() {

    }
    
    /**
     * Nulls the holder field; the holder class is not initialized again, so getInstance returns
     * null from then on.
     */
    public static void clearInstance() {
		SingletonHolder.sInstance = null;
    }

    @Override
    public void onDeviceState(String SN, int state, String status) {
        Logger.d(TAG, "onDeviceState:");
        synchronized (mObserverMap) {
            Iterator<Map.Entry<ILoginObserver, String> > iterator = mObserverMap.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<ILoginObserver, String>  item = iterator.next();
                ILoginObserver observer = item.getKey();

                // Every observer is told about every device; SN is not matched against the
                // subscribed ids.
                observer.onDeviceState(SN, state, status);
            }
        }
    }

    /**
     * Forwards the login result to every subscribed observer.
     *
     * @param sDeviceData : type==1时，devState  = ,pstLoginRet:==2时，devType=,subRet=
     *                      添加设备子命令字的结果.
     *
     * @return the result of the observer subscribed for SN, else of the last observer called, or 0
     *         when nobody is subscribed
     */
    @Override
    public int onLoginResult(int type, String SN, int errorCode, int devType, String sDeviceData) {
        Logger.d(TAG, "onLoginResult type:" + type +",deviceSn:" + SN + ",code:" + errorCode + ",devType:" + devType);

        synchronized (mObserverMap) {
            Iterator<Map.Entry<ILoginObserver, String> > iterator = mObserverMap.entrySet().iterator();
            int result = 0;
            boolean matched = false;

            while(iterator.hasNext()) {
                Map.Entry<ILoginObserver, String>  item = iterator.next();
                String deviceID = item.getValue();
                ILoginObserver observer = item.getKey();

                // Every observer is called; the result of the one subscribed for SN is kept.
                int ret = observer.onLoginResult(type, SN, errorCode, devType, sDeviceData);
                // Example with A (id "x", returns 1) then B (id "y", returns 2) in iteration order
                // and SN "y": A's 1 is taken, B's 2 replaces it and matched turns true, so any
                // later observer's value is ignored. With no match, the last value seen stays.
                if (!matched) {
                    result = ret;
                    // A null SN never matches, so the last observer's value is returned.
                    matched = SN != null && SN.equals(deviceID);
                }
            }

            return result;
        }
    }

    @Override
    public void onNetSDKDisconnect(String SN, int devType) {
        Logger.d(TAG, "onNetSDKDisconnect deviceSn:" + SN + ",devType:" + devType);
        synchronized (mObserverMap) {
            Iterator<Map.Entry<ILoginObserver, String> > iterator = mObserverMap.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<ILoginObserver, String>  item = iterator.next();
                String deviceID = item.getValue();
                ILoginObserver observer = item.getKey();

                observer.onNetSDKDisconnect(SN, devType);
            }
        }
    }

    @Override
    public void onP2PLogInfo(String sLog) {
        Logger.d(TAG, "onP2PLogInfo:");
        synchronized (mObserverMap) {
            Iterator<Map.Entry<ILoginObserver, String> > iterator = mObserverMap.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<ILoginObserver, String>  item = iterator.next();
                ILoginObserver observer = item.getKey();

                observer.onP2PLogInfo(sLog);
            }
        }
    }

    /**
     * A null deviceID is accepted; such an observer still gets every callback but never matches in
     * onLoginResult.
     */
    public void subscribe(ILoginObserver observer, String deviceID) {
        synchronized (mObserverMap) {
            mObserverMap.put(observer, deviceID);
        }
    }

    public void unSubscribe(ILoginObserver observer) {
        synchronized (mObserverMap) {
            mObserverMap.remove(observer);
        }
    }

    public static LoginListener getInstance() {
    
        return SingletonHolder.sInstance;

    }
    
	public static class SingletonHolder {

		/**
		 * Created once, when the holder class is first initialized by getInstance or
		 * clearInstance.
		 */
		private static LoginListener sInstance = new LoginListener();

		private SingletonHolder() {}

	}
}
