/*
 * Adapts context-tagged playback callbacks into index-tagged calls on an IPlayerListener. Each
 * callback looks up the play window through a weak reference and compares the incoming context
 * with the window's custom context (reported as mIndex) and custom bro context (reported as
 * mBroIndex). A callback matching neither context is dropped. The listener, both indexes and the
 * request id are set through setters, and callbacks arriving before setup use the defaults (null
 * listener, index 0, empty request id). Player results are posted to the main thread. Connection
 * info is forwarded to LoginManager as session info together with the request id.
 */
package com.lorreno.opensdk.listener;

import android.text.TextUtils;

import com.lorreno.common.log.Logger;
import com.lorreno.common.login.LoginManager;
import com.lorreno.opensdk.LCOpenSDK_PlayWindow;
import com.lorreno.opensdk.media.IPlayerListener;
import com.lorreno.opensdk.media.MainThreadScheduler;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class PlayerListenerAdapter {
    /**
     * Index reported to the listener for events on the window's custom context.
     */
    private int mIndex;
    /**
     * Index reported for events on the window's custom bro context, set by setBaseIndex.
     */
    private int mBroIndex;
    private IPlayerListener mEventListener;
    /**
     * Empty until setRequestId is called. Passed with session info and embedded in the IP-frame
     * timeout status.
     */
    private String mRequestId = "";//requestid  用于获取回来的token连接使用
    /**
     * Held weakly so the adapter does not keep the window alive. Once the window is collected,
     * every callback returns without doing anything.
     */
    private WeakReference<LCOpenSDK_PlayWindow> weakPlayWindow;

    public IPlayerListener getEventListener() {
        return mEventListener;
    }

    public int getIndext() {
        return mIndex;
    }

    public void onAudioTimeAndStamp(String context, long time, long stamp) {
        // Shared dispatch pattern: return early if the listener or window is gone, then match the
        // main context first, so if both contexts are equal the main index wins.
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onAudioTimeAndStamp(mIndex, context, time, stamp);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onAudioTimeAndStamp(mBroIndex, context, time, stamp);
        }
    }

    public void onBadFile(String context) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onBadFile(mIndex);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onBadFile(mBroIndex);
        }
    }

    public void onConnectInfoConfig(String context,
                                    String ip,
                                    int port,
                                    int fluency,
                                    String token) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        // Unlike the other callbacks, this one needs no listener.
        if (window == null) {
            return;
        }
        // Only the main context forwards session info. Calls for the bro context are ignored.
        if (TextUtils.equals(window.getCustomContext(), context)) {
            LoginManager manager = LoginManager.getInstance();
            // Throws NullPointerException if no LoginManager instance exists, before any session
            // info is set.
            Objects.requireNonNull(manager);
            LoginManager.jniSetSessionInfo(port, ip, fluency, mRequestId, token);
        }
    }

    public void onFileTime(String context, long currentTime, long totalTime) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onFileTime(mIndex, currentTime, totalTime);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onFileTime(mBroIndex, currentTime, totalTime);
        }
    }

    public void onFrameLost(String context) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onFrameLost(mIndex);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onFrameLost(mBroIndex);
        }
    }

    public void onIPFrameTimeOver(String context, long timeInterval) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        // Only the main context is handled. The timeout is reported through onProgressStatus
        // rather than a dedicated callback.
        if (TextUtils.equals(window.getCustomContext(), context)) {
            // Concatenates the request id and interval as written, e.g. id r1 and interval 5 give
            // {"type":"LCOpenSDKIPFrameTimeOver","log":"{"requestid":r1,"timeInerval":5}}.
            String status = "{\"type\":\"LCOpenSDKIPFrameTimeOver\",\"log\":\"{\"requestid\":" + mRequestId
                    + ",\"timeInerval\":" + timeInterval + "}}";
            mEventListener.onProgressStatus(mIndex, status);
        }
    }

    public void onIVSInfo(String context, byte[] bytes, long ivsType, long ivsLength, long ivsExtra) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            // Unlike most callbacks, this one passes the context string on to the listener as
            // well.
            mEventListener.onIVSInfo(this.mIndex, context, bytes, ivsType, ivsLength, ivsExtra);
        }else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onIVSInfo(this.mBroIndex, context, bytes, ivsType, ivsLength, ivsExtra);
        }
    }

    public void onNetworkDisconnected(String context) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onNetworkDisconnected(mIndex);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onNetworkDisconnected(mBroIndex);
        }
    }

    public void onPlayBegan(String context) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onPlayBegan(mIndex);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onPlayBegan(mBroIndex);
        }
    }

    public void onPlayFinished(String context) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onPlayFinished(mIndex);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onPlayFinished(mBroIndex);
        }
    }

    public void onPlayerResult(String context, String result, int index) {
        // The index parameter here is a result source, passed through as resultSource, and is not
        // the window index.
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            PlayerResultRunnable  playerResultRunnable = new PlayerResultRunnable(mIndex,result,index);
            // The listener is not called on the calling thread. The result is posted to the main
            // thread through MainThreadScheduler.
            MainThreadScheduler.runOnMainThread(playerResultRunnable);
        }else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            PlayerResultRunnable  playerResultRunnable = new PlayerResultRunnable(mBroIndex,result,index);
            MainThreadScheduler.runOnMainThread(playerResultRunnable);
        }
    }

    public void onPlayerTime(String context, long time) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onPlayerTime(mIndex, time);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onPlayerTime(mBroIndex, time);
        }
    }

    public void onPlayerTimeAndStamp(String context, long time, long stamp) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onPlayerTimeAndStamp(mIndex, context, time, stamp);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onPlayerTimeAndStamp(mBroIndex, context, time, stamp);
        }
    }

    public void onProgressStatus(String context, String progress) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onProgressStatus(mIndex, progress);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onProgressStatus(mBroIndex, progress);
        }
    }

    public void onReceiveData(String context, int mode) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onReceiveData(mIndex, mode);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onReceiveData(mBroIndex, mode);
        }
    }

    public void onRecordStop(String context, int nRet) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onRecordStop(mIndex, nRet);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onRecordStop(mBroIndex, nRet);
        }
    }

    public void onResolutionChanged(String context, int width, int height) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onResolutionChanged(mIndex, width, height);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onResolutionChanged(mBroIndex, width, height);
        }
    }

    public void onStreamCallback(String context, byte[] data, int frameType) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onStreamCallback(mIndex, data, frameType);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onStreamCallback(mBroIndex, data, frameType);
        }
    }

    public void onStreamLogInfo(String context, String info) {
        LCOpenSDK_PlayWindow window = weakPlayWindow.get();
        if (mEventListener == null || window == null) {
            return;
        }
        if (TextUtils.equals(window.getCustomContext(), context)) {
            mEventListener.onStreamLogInfo(mIndex, info);
        } else if (TextUtils.equals(window.getCustomBroContext(), context)) {
            mEventListener.onStreamLogInfo(mBroIndex, info);
        }
    }

    /**
     * Sets mBroIndex, the index used for the window's custom bro context.
     */
    public void setBaseIndex(int broIndex) {
        this.mBroIndex = broIndex;
    }

    public void setEventListener(IPlayerListener eventListener) {
        this.mEventListener = eventListener;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void setRequestId(String requestId) {
        this.mRequestId = requestId;
    }

    public PlayerListenerAdapter(LCOpenSDK_PlayWindow playWindow) {
        // Only a weak reference is stored, so the caller keeps ownership of the window's lifetime.
        weakPlayWindow = new WeakReference<>(playWindow);
    }

    /**
     * Inner class, so it reads the adapter's current mEventListener when it runs rather than when
     * it is created.
     */
    public class PlayerResultRunnable implements Runnable {
        public int index ;
        public String code;
        public int resultSource;

        public PlayerResultRunnable(int index,String code,int source){
            this.index = index;
            this.code = code;
            this.resultSource = source;
        }
        @Override
        public void run() {
            // The listener may have been cleared between posting and running. That case is logged
            // and the result is dropped.
            if (mEventListener == null) {
                Logger.e("PlayerListenerAdapter", "onPlayerResult listener==null");
                return;
            }
            mEventListener.onPlayerResult(index, code, resultSource);
        }
    }
}
