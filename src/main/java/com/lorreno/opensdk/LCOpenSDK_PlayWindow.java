/*
 * Wraps one video window around a native player, reached through the handle in VideoComponent's
 * PlayManager, and starts, steers and stops playback on it. Play requests come in two families:
 * JSON requests are prepared by BusinessManager on a plain thread and posted back through
 * mBusinessHandler, while the token-based real-time, playback and cloud calls queue RunnableRest
 * tasks that query the device, choose a P2P or MTS address, derive a key and call startPlay.
 * Shared state ties these paths together: mVideoParameter keeps the last request so a failed
 * session can be rebuilt, mContext labels the current session, and two request tags let stale
 * prepared results be dropped. The proxy installed by setWindowListener sees every player result
 * first and can restart a failed session over MTS before results reach the caller. Each wrapper
 * that calls a PlayManager static skips the call while the native handle is 0, so after
 * uninitPlayWindow zeroes it those calls become no-ops.
 */
package com.lorreno.opensdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.video.PlaybackRequest;
import app.video.VideoComponent;

import com.lorreno.common.business.BusinessManager;
import com.lorreno.common.crypt.Encrypter;
import com.lorreno.common.log.Logger;
import com.lorreno.common.play.PlayManager;
import com.lorreno.opensdk.api.RestApiConfig;
import com.lorreno.opensdk.api.client.ClientEnvironment;
import com.lorreno.opensdk.api.client.ProxyServerParameter;
import com.lorreno.opensdk.listener.PlayerListenerAdapter;
import com.lorreno.opensdk.login.ILoginObserver;
import com.lorreno.opensdk.login.LoginListener;
import com.lorreno.opensdk.media.Device;
import com.lorreno.opensdk.media.GestureListener;
import com.lorreno.opensdk.media.IPlayerListener;
import com.lorreno.opensdk.media.RunnableRest;
import com.lorreno.opensdk.media.VideoPlayParameter;
import com.lorreno.opensdk.utils.MD5Utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(19)
public class LCOpenSDK_PlayWindow {
    private static final String TAG = "LCOpenSDK_PlayWindow";
    /**
     * Window position copied into the listener adapter and passed with every onProgressStatus
     * event, so one listener serving several windows can tell their events apart.
     */
    private int mIndex;
    /**
     * Created by initPlayWindow or initPlayWindowWithSurfaceView; the many methods that
     * dereference it without a null check assume one of those has already run.
     */
    private VideoComponent mPlayWin;
    private LCOpenSDK_EventListener mEventListener;
    private PlayerListenerAdapter mListenerAdapter;
    /**
     * Values for Message.what; the handler sends PLAYER_TYPE_PLAYER results to playInside and
     * PLAYER_TYPE_BROPLAYER results to playBroInside.
     */
    private int PLAYER_TYPE_PLAYER = 0;
    private int PLAYER_TYPE_BROPLAYER = 1;
    private int mCurPlayProtocolType = 0; //0:代表播放没成功表示还未初始化，1:代表p2p播放，2:代表mut播放
    /**
     * Session label written into every player request and handed to the adapter with each
     * onPlayerResult; each play and stop call replaces it with a new millisecond time string, so
     * results can be matched to the session that produced them.
     */
    private String mContext = null;
    /**
     * Same idea as mContext for the second, brother player, with a "brother+" prefix so the two
     * labels differ for the same millisecond.
     */
    private String mBroContext = null;
    /**
     * Generation counter for JSON play requests: playWithJsonString and both stopPlay methods
     * increment it, and a prepared result is used only if it still carries the current value. It
     * starts at 1000 and only grows, while mPlayBroReqTag starts at 999 and only shrinks, so a tag
     * from one family never equals the other family's current tag.
     */
    private int mPlayReqTag = 1000;
    /**
     * Generation counter for brother requests; playBrotherWithJsonString and stopBrotherPlay
     * decrement it.
     */
    private int mPlayBroReqTag = 999;
    /**
     * Last request in full (play type, token, device, channel, times, flags); the replay paths
     * read it back to rebuild a session, and the force-MTS and AH-replay flags are carried forward
     * through it.
     */
    private VideoPlayParameter mVideoParameter;
    /**
     * Login observer subscribed by RePlayEasy4ipRunnable; every stop method unsubscribes and
     * clears it so a disconnect after a stop is not reported.
     */
    private ILoginObserver loginObserver;
    /**
     * Set when an easy4ip P2P address lookup succeeds; RePlayEasy4ipRunnable requires it and
     * clears it before logging in, so a later replay needs a fresh successful lookup.
     */
    private boolean isGetp2pPortSuccess = false;
    /**
     * True for the token-based play calls and false for the JSON calls; the listener proxy picks
     * its replay rules from it.
     */
    private boolean mIsOpensdk = true;
    /**
     * The play tasks read this after getDeviceStatus and treat any value other than "0" as
     * failure, passing it to onPlayerResult with message id 99.
     */
    public String mErrorCode;
    /**
     * Default record type handed to playCloud; the shortest playCloud overload passes the same
     * number as a literal.
     */
    private static final int ALARM_RECORD = 1000;
    /**
     * Last touch point seen by doTranslate, used to turn the next touch into a distance.
     */
    private float preX;
    private float preY;
    /**
     * Time of the touch that began the current drag in doTranslate.
     */
    private long mCurrentTime = 0L;
    /**
     * Request id taken from the last JSON request; it is appended unquoted to every progress log
     * and stays empty until a request carries one.
     */
    private String mRequestId = "";

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * window, and Android throws when that thread has no Looper, so windows must be built on a
     * Looper thread such as the main thread; playInside and playBroInside then run on that thread.
     */
    private Handler mBusinessHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Drops results whose request was superseded. Example: playWithJsonString raises the
            // tag to 1001 and its worker posts arg1 1001; if stopPlay meanwhile raises the tag to
            // 1002, neither current tag matches and the result is ignored.
            if(mPlayReqTag == msg.arg1 || mPlayBroReqTag == msg.arg1){
                String playerParamsJsonString = (String)msg.obj;
                if (msg.what == PLAYER_TYPE_PLAYER) {
                    playInside(playerParamsJsonString);
                } else if (msg.what == PLAYER_TYPE_BROPLAYER) {
                    playBroInside(playerParamsJsonString);
                }
            } else {
                Logger.d(TAG, "process has been stoped, so ignore this callback");
                return;
            }
        }
    };

    static {
        // Static initializer, run once when the class is loaded, before any window exists.
        Loader.init();
        // support log
        if(ClientEnvironment.getContext() != null) {
            // Log file path under the app's external cache directory; it is set only when
            // ClientEnvironment already holds a Context at class-load time.
            final String filename = ClientEnvironment.getContext().getExternalCacheDir().getPath() + "/Logs/LCOpenSDK.log";
            // 10 * 1024 * 1024 is a 10485760-byte size passed with the file name.
            Logger.setLogFile(filename, 10 * 1024 * 1024, 1);
        }
    }

    /**
     * Returns the constant 0; the live pan offset is read with getTranslateX and getTranslateY.
     */
    public float getTranslatePercentX()
    {
        return 0.0f;
    }

    public float getTranslatePercentY()
    {
        return 0.0f;
    }

    public void setMaxScale(float scale)
    {
    }

    public void isUseReportSvr(boolean isUse) {
    }

    /**
     * Turns the stream entry address from the device status into host, port and protocol by
     * splitting on colons. One part "name" gives http on port 80. Two parts either carry a scheme,
     * where "http" gives port 80 and "https" gives 443, or are "name:port", where the protocol is
     * https when the whole text ends in "443" and http otherwise. Three parts are scheme, host
     * with its two leading slashes and port. An empty input or any other part count returns null.
     */
    private ProxyServerParameter createServerParam(String streamEntryAddr)
    {
        if(TextUtils.isEmpty(streamEntryAddr))
        {
            return null;
        }
        // Splitting on every colon is why a scheme adds a part: a scheme with host yields the
        // scheme and "//host", and a scheme with host and port yields three parts.
        String[] strs = streamEntryAddr.split(":");
        ProxyServerParameter server = new ProxyServerParameter();
        if(strs.length == 1)
        {
            server.setHost(strs[0]);
            server.setPort(80);
            server.setProtocol("http");
            // Credential-like fields are removed from the logged text by LCOpenSDK_Utils; the same
            // key list is used for all three formats.
            Logger.d(TAG, "createServerParam length == 1, parameter: " + LCOpenSDK_Utils.removeSensitiveOfString(server.toString(), new String[]{"AK", "SK", "Pwd", "psk", "pwd", "encryptKey", "decryptKey"}));
        }
        else if(strs.length == 2)
        {
            // A first part beginning with "http" is read as a scheme; only "http" and "https", in
            // any case, are accepted, and anything else returns null.
            if(strs[0].startsWith("http"))  // without port according to protocol
            {
                // The split leaves the two slashes after the scheme on the host, so they are
                // removed here and in the three-part case.
                if(strs[1].startsWith("//"))
                {
                    strs[1] = strs[1].substring(2);
                }
                server.setHost(strs[1]);
                server.setProtocol(strs[0]);
                if (strs[0].equalsIgnoreCase("http"))
                {
                    server.setPort(80);
                }
                else if (strs[0].equalsIgnoreCase("https"))
                {
                    server.setPort(443);
                }
                else
                {
                    Logger.e(TAG, "invalid proto type");
                    return null;
                }
            }
            else // with port according to protocol
            {
                server.setHost(strs[0]);
                server.setPort(Integer.valueOf(strs[1]));
                // Protocol is guessed from the end of the whole text, so "name:443" and
                // "name:8443" both become https while "name:9100" stays http.
                server.setProtocol(streamEntryAddr.endsWith("443") ? "https" : "http");
            }
            Logger.d(TAG, "createServerParam length == 2, parameter: " + LCOpenSDK_Utils.removeSensitiveOfString(server.toString(), new String[]{"AK", "SK", "Pwd", "psk", "pwd", "encryptKey", "decryptKey"}));
        }
        else if(strs.length == 3)
        {
            if(strs[1].startsWith("//")) {
                strs[1] = strs[1].substring(2);
            }
            server.setHost(strs[1]);
            server.setPort(Integer.valueOf(strs[2]));
            server.setProtocol(strs[0]);
            Logger.d(TAG, "createServerParam length == 3, parameter: " + LCOpenSDK_Utils.removeSensitiveOfString(server.toString(), new String[]{"AK", "SK", "Pwd", "psk", "pwd", "encryptKey", "decryptKey"}));
        }
        else
        {
            Logger.e(TAG, "the format of streamEntryAddr returned by pass-server is invalid");
            return null;
        }

        return server;
    }

    /**
     * Reads a request id from JSON shaped as {"className": X, X: {"requestId": ...}} and, when
     * non-empty, stores it in mRequestId and forwards it to the listener adapter. Null, empty, a
     * missing className or a missing requestId leave the previous id in place.
     */
    private void parseRequestIdFromJsonString(String jsonString) {
        if (null == jsonString || jsonString.isEmpty()) {
            return;
        }
        try {
            JSONObject jsObj = new JSONObject(jsonString);
            String clsName = jsObj.optString("className");
            if (null == clsName || clsName.isEmpty()) {
                return;
            }
            // getJSONObject throws when the object named by className is absent; the catch below
            // only prints the stack trace, so the old request id stays.
            jsObj = jsObj.getJSONObject(clsName);
            String requestId = jsObj.optString("requestId");
            if (null != requestId && !requestId.isEmpty()) {
                mRequestId = requestId;
                if (null != mListenerAdapter) {
                    mListenerAdapter.setRequestId(requestId);
                } else {
                    Logger.d(TAG, "parseRequestIdFromJsonString: mListenerAdapter is null.");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Session labels are the current time in milliseconds as a string, so each new session gets a
     * larger label than the last.
     */
    private String generateContext()
    {
        return String.valueOf(System.currentTimeMillis());
    }
    private String generateBroContext()
    {
        return "brother+" + String.valueOf(System.currentTimeMillis());
    }


    /**
     * Forwards the P2P port and MTS URL progress entries from the prepared parameters to the
     * listener, in a fixed order: P2P begin, OK, fail, then MTS begin, OK, fail. optString yields
     * an empty string for an absent key, so each of the six lookups reaches onProgressStatus.
     */
    private void logHelperForP2POrMts(String jsonString) {
        if (null == jsonString || jsonString.isEmpty()) {
            return;
        }
        if (null == mEventListener) {
            Logger.d(TAG, "logHelperForP2POrMts: mEventListener is null.");
            return;
        }
        JSONObject js = null;
        try {
            js = new JSONObject(jsonString);
            String logStr;
            logStr = js.optString("LCOpenSDKGetP2PPortBegin");
            if (null != logStr) {
                onProgressStatus(logStr);
            }

            logStr = js.optString("LCOpenSDKGetP2PPortOK");
            if (null != logStr) {
                onProgressStatus(logStr);
            }

            logStr = js.optString("LCOpenSDKGetP2PPortFail");
            if (null != logStr) {
                onProgressStatus(logStr);
            }

            logStr = js.optString("LCOpenSDKGetMtsUrlBegin");
            if (null != logStr) {
                onProgressStatus(logStr);
            }

            logStr = js.optString("LCOpenSDKGetMtsUrlOK");
            if (null != logStr) {
                onProgressStatus(logStr);
            }

            logStr = js.optString("LCOpenSDKGetMtsUrlFail");
            if (null != logStr) {
                onProgressStatus(logStr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the start of playback as a progress event holding the type LCOpenSDKPlayBegin, the
     * current request id and the time in milliseconds; the proxy calls it when onPlayBegan arrives
     * in JSON mode.
     */
    private void logHelperForPlayBegin() {
        if (null == mEventListener) {
            Logger.d(TAG, "logHelperForPlayBegin: mEventListener is null.");
            return;
        }

        // {"type":"LCOpenSDKPlayBegin",
        //      "log":"{"requestid":26218368,"time":1562565859967}}
        long now = System.currentTimeMillis();
        StringBuilder contentSB = new StringBuilder("{");
        contentSB.append("\"type\":").append("\"").append("LCOpenSDKPlayBegin").append("\"").append(",");
        contentSB.append("\"log\":").append("\"");
        contentSB.append("{").append("\"requestid\":").append(mRequestId).append(",");
        contentSB.append("\"time\":").append(now).append("}");
        contentSB.append("}");
        onProgressStatus(contentSB.toString());
    }

    /**
     * Same event layout as logHelperForPlayBegin with type LCOpenSDKPlayStart; playWithJsonString
     * emits it right after parsing the request id, so the event carries the new id.
     */
    private void logHelperForPlayStart() {
        if (null == mEventListener) {
            Logger.d(TAG, "logHelperForPlayStart: mEventListener is null.");
            return;
        }

        // {"type":"LCOpenSDKPlayStart",
        //      "log":"{"requestid":26218368,"time":1562565859967}}
        long now = System.currentTimeMillis();
        StringBuilder contentSB = new StringBuilder("{");
        contentSB.append("\"type\":").append("\"").append("LCOpenSDKPlayStart").append("\"").append(",");
        contentSB.append("\"log\":").append("\"");
        contentSB.append("{").append("\"requestid\":").append(mRequestId).append(",");
        contentSB.append("\"time\":").append(now).append("}");
        contentSB.append("}");
        onProgressStatus(contentSB.toString());
    }

    /**
     * Same event layout with type LCOpenSDKPlayStop; both stopPlay methods emit it before changing
     * any state, so it still carries the stopped session's request id.
     */
    private void logHelperForPlayStop() {
        if (null == mEventListener) {
            Logger.d(TAG, "logHelperForPlayStop: mEventListener is null.");
            return;
        }

        // {"type":"LCOpenSDKPlayStop",
        // "log":"{"requestid":26218368,"time":1562565859967}}
        long now = System.currentTimeMillis();
        StringBuilder contentSB = new StringBuilder("{");
        contentSB.append("\"type\":").append("\"").append("LCOpenSDKPlayStop").append("\"").append(",");
        contentSB.append("\"log\":").append("\"");
        contentSB.append("{").append("\"requestid\":").append(mRequestId).append(",");
        contentSB.append("\"time\":").append(now).append("}");
        contentSB.append("}");
        onProgressStatus(contentSB.toString());
    }

    /**
     * Adds the failing code to the usual request id and time; the proxy calls it for JSON-mode
     * results whose type is 3.
     */
    private void logHelperForNetSDKFailed(Object code) {
        if (null == mEventListener) {
            Logger.d(TAG, "logHelperForNetSDKFailed: mEventListener is null.");
            return;
        }

        // {"type":"LCOpenSDKNetSDKFailed",
        //      "log":"{"requestid":26218368,"time":1562565859967,"code":3}}
        long now = System.currentTimeMillis();
        StringBuilder contentSB = new StringBuilder("{");
        contentSB.append("\"type\":").append("\"").append("LCOpenSDKNetSDKFailed").append("\"").append(",");
        contentSB.append("\"log\":").append("\"");
        contentSB.append("{").append("\"requestid\":").append(mRequestId).append(",");
        contentSB.append("\"time\":").append(now).append(",");
        contentSB.append("\"code\":").append(code.toString()).append("}");
        contentSB.append("}");
        onProgressStatus(contentSB.toString());
    }

    /**
     * Explains why playback is falling back to MTS: four known codes are mapped to a name and
     * reported with the request id, and any other code produces no event. The comparisons use
     * String.equals, so only string codes can match.
     */
    private void logHelperForWhyMts(Object code) {
        if (null == mEventListener) {
            Logger.d(TAG, "logHelperForWhyMts: mEventListener is null.");
            return;
        }

        // {"type":"LCOpenSDKWhyMts","log":"{"requestid":26218368,"code":3,"description":RTSP_AUTHORIZATION_FAIL}}
        String desc = null;
        if (code.equals("99")) {
            desc = "RTSP_SERVICE_UNAVAILABLE";
        } else if (code.equals("3")) {
            desc = "RTSP_AUTHORIZATION_FAIL";
        } else if (code.equals("503007")) {
            desc = "DHHTTP_P2P_MAXCONNECT";
        } else if (code.equals("401000")) {
            desc = "DHHTTP_UNAUTHORIZED";
        }

        if (null == desc) {
            return;
        }

        StringBuilder contentSB = new StringBuilder("{");
        contentSB.append("\"type\":").append("\"").append("LCOpenSDKWhyMts").append("\"").append(",");
        contentSB.append("\"log\":").append("\"");
        contentSB.append("{").append("\"requestid\":").append(mRequestId).append(",");
        contentSB.append("\"code\":").append(code.toString()).append(",");
        contentSB.append("\"description\":").append(desc).append("}");
        contentSB.append("}");
        onProgressStatus(contentSB.toString());
    }

    /**
     * Returns 0 until playInside or playBroInside has run, then 1 for a P2P address and 2
     * otherwise.
     */
    public int getCurrentStreamMode()
    {
        return mCurPlayProtocolType;
    }

    public String getCustomBroContext()
    {
        return mBroContext;
    }

    public String getCustomContext()
    {
        return mContext;
    }

    public int getIndex() {
        return mIndex;
    }

    /**
     * Needs an initialized window: mListenerAdapter is created by the init methods and is still
     * null before them.
     */
    public void setIndex(int index) {
        mIndex = index;
        mListenerAdapter.setIndex(mIndex);
    }

    public View getWindowView() {
        return mPlayWin.surfaceView;
    }

    /**
     * Fixes the surface buffer size through the SurfaceHolder regardless of the view's on-screen
     * size.
     */
    public void setWindowSize(int width, int height) {
        Logger.d(TAG, "setWindowSize width:" + width + "height:" + height);
        SurfaceView surfaceView = mPlayWin.surfaceView;
        surfaceView.getHolder().setFixedSize(width, height);
    }

    /**
     * Sets the colour used to clear the screen when a native handle exists, and shows the render
     * view whenever a window exists, even without a handle.
     */
    public void setSurfaceBGColor(int R, int G, int B, int A)
    {
       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle!=0){
                   PlayManager.setCleanScreenColor(R, G , B, A, handle);
               }
           }
           mPlayWin.show();
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }
    }

    /**
     * Builds a SurfaceView that fills the parent, wraps it in a VideoComponent, adds it to
     * parentView and connects a new listener adapter to the native player so player callbacks
     * reach this window.
     */
    public void initPlayWindow(Context context, ViewGroup parentView, int index) {
        Logger.i(TAG, "initPlayWindow index:"+index+"...");
        SurfaceView view = new SurfaceView(context);
        // FrameLayout.LayoutParams with MATCH_PARENT in both directions makes the video cover the
        // whole parent.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndex = index;
        mPlayWin = new VideoComponent(view);
        parentView.addView(view);
        mListenerAdapter = new PlayerListenerAdapter(this);
        mListenerAdapter.setIndex(mIndex);
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = playerManager.nativeHandle;
            // The adapter is registered only when a native handle already exists; without one no
            // player callback is wired up.
            if(handle!=0)
                PlayManager.setPlayerListener(mListenerAdapter, handle);
        }
    }

    /**
     * Same wiring as initPlayWindow for a caller-owned SurfaceView, which is used as given and not
     * added to any parent here.
     */
    public void initPlayWindowWithSurfaceView(Context context, SurfaceView surfaceView, int index) {
        Logger.i(TAG, "initPlayWindowWithSurfaceView, index:" + index);
        mIndex = index;
        mPlayWin = new VideoComponent(surfaceView);
        mListenerAdapter = new PlayerListenerAdapter(this);
        mListenerAdapter.setIndex(mIndex);
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = playerManager.nativeHandle;
            if(handle!=0)
                PlayManager.setPlayerListener(mListenerAdapter, handle);
        }
    }

    /**
     * Destroys the native player object and zeroes the stored handle, so any later call finds 0
     * and skips the native layer; the Java objects and the view stay in place.
     */
    public void uninitPlayWindow() {
        Logger.i(TAG, "index:" + mIndex + "uninitPlayWindow...");
        Logger.d("LCOpenSDK VideoComponent", "uninit and free playerComponent");
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = playerManager.nativeHandle;
            if(handle!=0) {
                PlayManager.destroyObject(handle);
                playerManager.nativeHandle = 0;
            }
        }
    }

    /**
     * Returns -1 without a window, a PlayManager or a handle; otherwise the native result is
     * passed through.
     */
    public int setRealPlayPolicy(int realPlayPolicy, int bRealPlay, int time) {
        int ret = -1;
        if (null != mPlayWin) {
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager == null)
            {
                Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
            }
            else
            {
                long handle = playerManager.nativeHandle;
                if(handle!=0)
                    ret = PlayManager.setRealPlayPolicy(realPlayPolicy, bRealPlay, time, handle);
            }
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }

        return ret;
    }

    /**
     * Assumes an initialized window; only the PlayManager and handle are checked.
     */
    public void setStreamCallback(int type){
        Logger.d(TAG, "setStreamCallback: " + type);
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = playerManager.nativeHandle;
            if(handle!=0)
                PlayManager.setStreamCallback(type, handle);
        }
    }

    /**
     * Returns false whenever the native call cannot be made.
     */
    public boolean setSEnhanceMode(int mode){
        Logger.i(TAG, "setSEnhanceMode mode"+mode);
        boolean ret = false;
        if (null != mPlayWin) {
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager == null)
            {
                Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
            }
            else
            {
                long handle = playerManager.nativeHandle;
                if(handle!=0)
                    ret = PlayManager.setSEnhanceMode(mode, handle);
            }
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
        return ret;
    }

    /**
     * Starts a JSON-described session. The call records the request id, logs the start, switches
     * the proxy to JSON rules, raises the request tag, prepares the native player and shows the
     * view; a worker thread then asks BusinessManager to turn the request into player parameters
     * and posts them with the tag to mBusinessHandler, which calls playInside. It returns 0 at
     * once; failures arrive later through onPlayerResult.
     */
    public int playWithJsonString(String jsonString) {
        parseRequestIdFromJsonString(jsonString);
        logHelperForPlayStart();

        Logger.d(TAG, "index:" + mIndex + "playWithJsonString: " + getSafeJsonString((jsonString)));
        // Selects the JSON-mode branch of the listener proxy, where failures go through
        // isReplayWithMts and RePlayWithMtsRunnable.
        mIsOpensdk = false;
        // Invalidates any earlier JSON request still being prepared; tempTag freezes the new value
        // for the worker and the handler check.
        mPlayReqTag++;
        final int tempTag = mPlayReqTag;

        // The native player is prepared on the calling thread before the worker starts, so it is
        // ready when playInside creates the player.
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = playerManager.nativeHandle;
            if(handle!=0)
                PlayManager.preparePlay(handle);
        }
        mPlayWin.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A play or stop issued between this call and the thread starting has moved the
                // tag on, so the worker quits before doing any network work.
                if (tempTag != mPlayReqTag) {
                    // mission obsolete, do nothing
                    Logger.d(TAG, "playWithJsonString: The mission was canceled before it even started, so, WTF!");
                    return;
                }

                mVideoParameter = null;
                // The raw JSON is kept so RePlayWithMtsRunnable can rebuild the same request with
                // isForceMts set.
                mVideoParameter = new VideoPlayParameter().setJsonString(jsonString);
                mContext = generateContext();

                RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
                BusinessManager businessManager = new BusinessManager();
                businessManager.createBusinessEntry("");
                businessManager.setupRestApi(config);
                // prepareData blocks while the request is resolved over the REST API, which is why
                // it runs on this thread and not on the Looper thread; the business entry is torn
                // down and destroyed right after.
                String playerParamsJsonString = businessManager.prepareData(jsonString);
                businessManager.teardownRestApi();
                businessManager.destroy();

                // Progress entries are forwarded from the worker thread; onProgressStatus
                // serializes them with the window's other events.
                logHelperForP2POrMts(playerParamsJsonString);

                Message msg = new Message();
                msg.what = PLAYER_TYPE_PLAYER;
                // The tag captured when the request started is sent. The handler then compares it
                // with the tag that is current when the message is handled.
                msg.arg1 = tempTag;
                msg.obj = playerParamsJsonString;
                mBusinessHandler.sendMessage(msg);
            }
        }).start();
        return 0;
    }

    /**
     * Starts a second, brother player described by JSON, alongside the main one. Unlike
     * playWithJsonString it does not show the view, does not check the tag before working, and
     * sends its result to playBroInside; it also returns 0 at once.
     */
    public int playBrotherWithJsonString(final int baseindex, final String jsonString) {
        Logger.d(TAG, "index:" + mIndex + "playBrotherWithJsonString: " + getSafeJsonString((jsonString)));
        mIsOpensdk = false;
        // Moving the brother tag down makes results of earlier brother requests stale for the
        // handler.
        mPlayBroReqTag--;
        final int tempBroTag = mPlayBroReqTag;

        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = playerManager.nativeHandle;
            if(handle!=0)
                PlayManager.preparePlay(handle);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                mVideoParameter = null;
                mVideoParameter = new VideoPlayParameter().setJsonString(jsonString);
                mBroContext = generateBroContext();
                // The index of the window whose player this one pairs with is handed to the
                // adapter before parameters are prepared.
                mListenerAdapter.setBaseIndex(baseindex);

                RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
                BusinessManager businessManager = new BusinessManager();
                businessManager.createBusinessEntry("");
                businessManager.setupRestApi(config);
                String playerParamsJsonString = businessManager.prepareData(jsonString);
                businessManager.teardownRestApi();
                businessManager.destroy();

                Message msg = new Message();
                msg.what = PLAYER_TYPE_BROPLAYER;
                msg.arg1 = tempBroTag;
                msg.obj = playerParamsJsonString;
                mBusinessHandler.sendMessage(msg);
            }
        }).start();
        return 0;
    }

    /**
     * The device id doubles as the encryption key.
     */
    public void playRtspPlaybackByUtcTime(String token, String deviceID, int channelID, long startSec, long endSec) {
        playRtspPlaybackByUtcTime(token, deviceID, deviceID, channelID, startSec, endSec);
    }

    /**
     * Starts time-based playback over RTSP: the request is stored as play type 3 for replays, a
     * new session label is made, the view is shown and a PlayBackByTimeRunnable is queued with P2P
     * allowed and no cloud option.
     */
    public void playRtspPlaybackByUtcTime(String token, String deviceID, String encryptKey, int channelID, long startSec, long endSec) {
        Logger.d(TAG, "playRtspPlaybackByUtcTime deviceID:" + deviceID + ", channelID:" + channelID + ", startTime:"+ startSec
                       + ", endTime:" + endSec);
        mIsOpensdk =true ;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setPlayType(3).setToken(token).setDeviceID(deviceID).setEncryptKey(encryptKey)
                .setChannelID(channelID).setStartTime(startSec).setEndTime(endSec);
        mContext = generateContext();
        mPlayWin.show();

        // Tasks are queued under a key built from the PlayManager's string form plus "PlayWindow",
        // the same key every play and stop task of this window uses.
        RunnableRest.addTask(new PlayBackByTimeRunnable(token, deviceID, encryptKey, channelID, startSec, endSec, false, false), mPlayWin.playManager + "PlayWindow", 1, 0);
    }

    /**
     * A non-empty channelIDEx selects the string-channel variant; otherwise the numeric channel is
     * used.
     */
    public void playRtspPlaybackByUtcTime(String token, String deviceID, String encryptKey, int channelID, String channelIDEx, long startSec, long endSec) {
        if(!TextUtils.isEmpty(channelIDEx)){
            playRtspPlaybackByUtcTime(token, deviceID, encryptKey, channelIDEx, startSec, endSec);
        } else {
            playRtspPlaybackByUtcTime(token, deviceID, encryptKey, channelID, startSec, endSec);
        }
    }

    /**
     * String-channel variant of time playback, flagged as the video internet platform so the task
     * builds its URL from channelIDEx directly and skips the device query.
     */
    public void playRtspPlaybackByUtcTime(String token, String deviceID, String encryptKey, String channelIDEx, long startSec, long endSec) {
        Logger.d(TAG, "playRtspPlaybackByUtcTime deviceID:" + deviceID + ", channelIDEx:" + channelIDEx + ", startTime:" + startSec
                       + ", endTime:" + endSec);
        mIsOpensdk = true;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setPlayType(3).setToken(token).setDeviceID(deviceID).setEncryptKey(encryptKey)
                .setChannelIDEx(channelIDEx).setStartTime(startSec).setEndTime(endSec);
        mContext = generateContext();
        mPlayWin.show();
        // The numeric channel is passed as 0 because the string channel id is used instead.
        PlayBackByTimeRunnable playBackByTimeRunnable = new PlayBackByTimeRunnable(token, deviceID, encryptKey, 0, startSec, endSec, false, false);
        playBackByTimeRunnable.isVideoInternetPlatform = true;
        playBackByTimeRunnable.channelIDEx = channelIDEx;
        RunnableRest.addTask(playBackByTimeRunnable, mPlayWin.playManager + "PlayWindow", 1, 0);
    }

    /**
     * The device id doubles as the encryption key.
     */
    public void playRtspReal(String token, String deviceID, int channelID, int bitRateMode, boolean isCloauded) {
        playRtspReal(token, deviceID, deviceID, channelID, bitRateMode, isCloauded);
    }
    /**
     * Starts real-time playback: the request is stored as play type 1, a new session label is
     * made, the view is shown and a PlayRealRunnable is queued.
     */
    public void playRtspReal(String token, String deviceID, String encryptKey, int channelID, int bitRateMode, boolean isCloauded) {
        Logger.d(TAG, "playRtspReal deviceID:" + deviceID + ", channelID:" + channelID + ", bateMode:" + bitRateMode + ",isOpt:" + isCloauded);
        // The force-MTS flag is carried over from the previous parameters before they are
        // replaced; this is how lcReplay's setForceMts(true) reaches the new request and its task.
        boolean isForceMts = mVideoParameter != null ? mVideoParameter.isForceMts() :false;
        mIsOpensdk =true ;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setPlayType(1).setToken(token).setDeviceID(deviceID).setEncryptKey(encryptKey)
                .setChannelID(channelID).setBateMode(bitRateMode).setOpt(isCloauded).setForceMts(isForceMts);
        mContext = generateContext();
        mPlayWin.show();
        RunnableRest.addTask(new PlayRealRunnable(token, deviceID, encryptKey, channelID, bitRateMode, isCloauded, isForceMts), mPlayWin.playManager + "PlayWindow", 1, 0);
    }

    /**
     * String-channel variant of real-time playback, flagged as the video internet platform; the
     * task then asks for an address from channelIDEx and bit-rate mode with no device query.
     */
    public void playRtspReal(String token, String deviceID, String encryptKey, String channelID2, int bitRateMode, boolean isCloauded) {
        Logger.d(TAG, "playRtspReal deviceID:" + deviceID + ", channelIDEx:" + channelID2
                + ", bateMode:" + bitRateMode + ",isOpt:" + isCloauded);
        boolean isForceMts = mVideoParameter != null ? mVideoParameter.isForceMts() :false;
        mIsOpensdk =true ;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setPlayType(1).setToken(token).setDeviceID(deviceID).setEncryptKey(encryptKey)
                .setChannelIDEx(channelID2).setBateMode(bitRateMode).setOpt(isCloauded).setForceMts(isForceMts);
        mContext = generateContext();
        mPlayWin.show();
        PlayRealRunnable playRealRunnable = new PlayRealRunnable(token, deviceID, encryptKey, 0, bitRateMode, isCloauded, isForceMts);
        playRealRunnable.channelIDEx = channelID2;
        playRealRunnable.isVideoInternetPlatform = true;
        RunnableRest.addTask(playRealRunnable, mPlayWin.playManager + "PlayWindow", 1, 0);
    }

    /**
     * A non-empty string channel wins over the numeric one.
     */
    public void playRtspReal(String token, String deviceID, String encryptKey, int channelID, String channelID2, int bitRateMode, boolean isCloauded) {
        if(!TextUtils.isEmpty(channelID2)){
            playRtspReal(token, deviceID, encryptKey, channelID2, bitRateMode, isCloauded);
        } else {
            playRtspReal(token, deviceID, encryptKey, channelID, bitRateMode, isCloauded);
        }
    }
    /**
     * The device id doubles as the encryption key.
     */
    public void playRtspPlaybackByFileName(String token, String deviceID, int channelID, String fileId, double startTime) {
        String encryptKey = deviceID;
        playRtspPlaybackByFileName(token, deviceID, channelID, encryptKey, fileId, startTime);
    }

    /**
     * Starts playback of one recorded file, stored as play type 2; startTime becomes the offset
     * within the file.
     */
    public void playRtspPlaybackByFileName(String token, String deviceID, int channelId, String encryptKey, String fileId, double startTime) {
        Logger.d(TAG, "playRtspPlaybackByFileName deviceID:" + deviceID + ", fileId:" + fileId + ", startTime:" + startTime);
        mIsOpensdk = true;
        mVideoParameter = null;
        // The cast truncates the offset stored for replays, so 12.9 becomes 12, while the task
        // itself still gets the full double.
        mVideoParameter = new VideoPlayParameter().setPlayType(2).setToken(token).setDeviceID(deviceID).setChannelID(channelId)
                .setFileId(fileId).setOffsetTime((int)startTime).setEncryptKey(encryptKey);
        mContext = generateContext();
        mPlayWin.show();
        RunnableRest.addTask(new PlayBackByFileRunnable(token, deviceID, channelId, encryptKey, fileId, startTime, false, false), mPlayWin.playManager + "PlayWindow", 1, 0);
    }

    /**
     * A non-empty channelIDEx selects the string-channel playback variant.
     */
    public void playRtspPlayback(String token, String deviceID, int channelID, String channelIDEx, String encryptKey, String fileId,
                                 long startTime, long endTime, int offsetTime, boolean cloauded) {
        if(!TextUtils.isEmpty(channelIDEx)){
            playRtspPlayback(token, deviceID, channelIDEx, encryptKey, fileId, startTime, endTime, offsetTime, cloauded);
        } else {
            playRtspPlayback(token, deviceID, channelID, encryptKey, fileId, startTime, endTime, offsetTime, cloauded);
        }
    }

    /**
     * String-channel playback request; PlayBackRunnable hands it straight to a time-based task for
     * the video internet platform.
     */
    public void playRtspPlayback(String token, String deviceID, String channelIDEx, String encryptKey, String fileId,
                                 long startTime, long endTime, int offsetTime, boolean cloauded) {
        Logger.d(TAG, "playRtspPlayback "
                + " deviceID:" + deviceID + ", channelIDEx:" + channelIDEx + ", fileId:" + fileId
                + ", startTime:" + startTime + ", endTime:" + endTime + ", offsetTime:" + offsetTime
                + ",isOpt:" + cloauded);
        // The force-MTS flag survives from the previous request, as in playRtspReal.
        boolean isForceMts = mVideoParameter != null ? mVideoParameter.isForceMts():false;
        mIsOpensdk = true;
        mVideoParameter = null;
        // No play type is set here; PlayBackRunnable sets 2 or 3 once it knows which kind of
        // playback it starts.
        mVideoParameter = new VideoPlayParameter().setToken(token).setDeviceID(deviceID)
                .setEncryptKey(encryptKey)
                .setChannelIDEx(channelIDEx).setFileId(fileId)
                .setStartTime(startTime).setEndTime(endTime)
                .setOffsetTime(offsetTime).setOpt(cloauded).setForceMts(isForceMts);
        mContext = generateContext();
        mPlayWin.show();
        PlayBackRunnable playBackRunnable = new PlayBackRunnable(token, deviceID, 0,
                encryptKey, fileId, startTime, endTime, offsetTime, cloauded, isForceMts);
        playBackRunnable.isVideoInternetPlatform = true;
        playBackRunnable.channelIDEx = channelIDEx;
        RunnableRest.addTask(playBackRunnable, mPlayWin.playManager + "PlayWindow", 1, 0);
    }
    /**
     * Playback entry that lets PlayBackRunnable decide, from the device status, between playback
     * by time and playback by file.
     */
    public void playRtspPlayback(String token, String deviceID, int channelID, String encryptKey, String fileId, long startTime, long endTime, int offsetTime, boolean isCloauded) {
        Logger.d(TAG, "playRtspPlayback  deviceID:" + deviceID + ", channelID:" + channelID + ", fileId:" + fileId + ", startTime:" + startTime + ", endTime:" + endTime
                     + ", offsetTime:" + offsetTime + ",isOpt:" + isCloauded);
        boolean isForceMts = mVideoParameter != null ? mVideoParameter.isForceMts():false;
        mIsOpensdk =true ;
        mVideoParameter = null;
        mVideoParameter = new VideoPlayParameter().setToken(token).setDeviceID(deviceID).setEncryptKey(encryptKey)
                .setChannelID(channelID).setFileId(fileId).setStartTime(startTime).setEndTime(endTime)
                .setOffsetTime(offsetTime).setOpt(isCloauded).setForceMts(isForceMts);
        mContext = generateContext();
        mPlayWin.show();
        RunnableRest.addTask(new PlayBackRunnable(token, deviceID, channelID, encryptKey, fileId, startTime, endTime, offsetTime, isCloauded, isForceMts), mPlayWin.playManager + "PlayWindow", 1, 0);
    }

    /**
     * Returns -1 when there is no PlayManager or no handle; otherwise the native result.
     */
    public int addFileList(String fileListJsonString) {
        Logger.d(TAG, "fileListJsonString: ");
        int ret = -1;
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager == null)
        {
            Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
        }
        else
        {
            long handle = playerManager.nativeHandle;
            if(handle!=0)
            {
                ret = PlayManager.addFileList(fileListJsonString, handle);
            }
        }

        return ret;
    }

    /**
     * Only logs the region and returns true; the native player is not called.
     */
    public boolean setDisplayRegion(int iX,int iY,int iWidth,int iHeight)
    {
        Logger.d(TAG, "setDisplayRegion[" + iX + "," + iY + "," + iWidth + "," + iHeight + "].");
        return true;
    }

    /**
     * Resets the native view transform; doScale also uses it when zoom would fall to 1 or below.
     */
    public void setIdentity()
    {
       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager != null) {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   PlayManager.setIdentity(handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }
    }

    public void doTranslating(float disX, float disY)
    {
       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager != null) {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   PlayManager.doTranslating(disX, disY, handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }
    }

    /**
     * Asks VideoComponent; false when there is no window.
     */
    public boolean doTranslateEnd()
    {
        boolean ret = false;
        if(null != mPlayWin)
        {
            ret = mPlayWin.isTranslateEnd();
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }

        return ret;
    }

    /**
     * Returns -1 when there is no window, a value that cannot be told apart from a real offset of
     * -1.
     */
    public float getTranslateX()
    {
       if(null != mPlayWin)
       {
           return mPlayWin.getTranslateX();
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
           return -1;
       }
    }

    public float getTranslateY()
    {
       if(null != mPlayWin)
       {
           return mPlayWin.getTranslateY();
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
           return -1;
       }
    }

    /**
     * False without a window, manager or handle.
     */
    public boolean doTranslateBegin()
    {
        boolean ret = false;
        if(null != mPlayWin)
        {
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager != null) {
                long handle = playerManager.nativeHandle;
                if(handle != 0)
                    ret = PlayManager.doTranslateBegin(handle);
            }
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }

        return ret;
    }

    public float getScale()
    {
       return mPlayWin.getScale();
    }

    /**
     * Applies a pinch step relative to the current zoom. If the result would not exceed 1 the
     * transform is reset; otherwise the step is applied. Example: at zoom 1.5 a step of 0.6 gives
     * 0.9, so the view resets, while a step of 1.2 gives 1.8 and is applied as doEZooming(1.2).
     */
    public void doScale(float scale)
    {
        float totalScaleFactor = mPlayWin.getScale();
        if (totalScaleFactor * scale <= 1) {
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager!=null) {
                long handle = playerManager.nativeHandle;
                if(handle!=0)
                    PlayManager.setIdentity(handle);
            }
        } else {
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager!=null) {
                long handle = playerManager.nativeHandle;
                if(handle!=0)
                    PlayManager.doEZooming(scale, handle);
            }
            mPlayWin.isTranslateEnd();
        }
    }

    /**
     * Pans a zoomed picture by finger movement, keeping its edges from entering the window.
     */
    public void doTranslate(float x, float y)
    {
        long now = System.currentTimeMillis();
        // a touch more than 300 ms after the last one starts a new drag
        if (now > mCurrentTime + 300) {
            preX = x;
            preY = y;
            mCurrentTime = now;
            return;
        }
        // Pixel distance is scaled so the window width spans 2 units: on a 1000 px wide view,
        // moving from x 400 to x 500 gives 0.2. The y distance is negated so a downward drag gives
        // a negative step.
        float disX = (x - preX) * 2.0f / mPlayWin.surfaceView.getWidth();
        float disY = -(y - preY) * 2.0f / mPlayWin.surfaceView.getHeight();
        float scale = mPlayWin.getScale();
        float translateX = mPlayWin.getTranslateX();
        float translateY = mPlayWin.getTranslateY();
        // keep the zoomed picture inside the window
        float newX = translateX + disX;
        // At zoom s the offset may range from -(s - 1) to s - 1. Example: at zoom 2 the limit is
        // 1; with translateX 0.9 and a step of 0.2 the new offset 1.1 is too far, so the step
        // becomes 0.1 and the offset ends at exactly 1. At zoom 1 the limit is 0 and any step
        // returns the offset to 0.
        float limit = scale - 1.0f;
        if (Math.abs(newX) > limit) {
            if (newX > 0) {
                disX = limit - translateX;
            } else {
                // 1 - scale - translateX equals -limit - translateX, the step that stops the
                // picture at the negative edge; from -0.9 at zoom 2 the step becomes -0.1.
                disX = 1.0f - scale - translateX;
            }
        }
        float newY = translateY + disY;
        if (Math.abs(newY) > limit) {
            if (newY > 0) {
                disY = limit - translateY;
            } else {
                disY = 1.0f - scale - translateY;
            }
        }
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = playerManager.nativeHandle;
            if(handle!=0)
                PlayManager.doTranslating(disX, disY, handle);
        }
        // The new point becomes the reference for the next move; mCurrentTime is not changed here.
        preX = x;
        preY = y;
    }

    /**
     * Returns -1 without a window or PlayManager and 0 when the handle is 0, so a caller can
     * distinguish a missing window from a player not yet created.
     */
    public float getPlaySpeed(){
        Logger.i(TAG, "getPlaySpeed...");
        float ret =-1f;
        if(mPlayWin!=null){
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager!=null){
                long handle = playerManager.nativeHandle;
                if(handle==0){
                    ret =0f;
                } else{
                    ret = PlayManager.getPlaySpeed(handle);
                }
            }

        } else{
            Logger.e(TAG, "PlayWindow is null");
        }
        return ret;

    }
    /**
     * Returns -1 without a window, PlayManager or handle, otherwise the native status.
     */
    public int getPlayerStatus(){
        int ret = -1;
        if (mPlayWin == null){
            Logger.e(TAG, "PlayWindow is null");
        } else {
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager != null) {
                long handle = playerManager.nativeHandle;
                if(handle == 0) {
                    ret = -1;
                } else {
                    ret = PlayManager.getPlayerStatus(handle);
                }
            }
        }
        return ret;
    }
    /**
     * False unless the native player reports that the stream has been played.
     */
    public boolean isStreamPlayed(){
        boolean ret = false;
        if (mPlayWin == null){
            Logger.e(TAG, "PlayWindow is null");
        } else {
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager != null) {
                long handle = playerManager.nativeHandle;
                if(handle == 0) {
                    ret = false;
                } else {
                    ret = PlayManager.isStreamPlayed(handle);
                }
            }
        }
        return ret;
    }
    /**
     * Assumes an initialized window; false when the native call cannot be made.
     */
    public boolean setViewProportion(int width,int height){
        Logger.d(TAG, "setViewProportion width:" + width+"height:"+height);
        boolean ret = false;
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager == null)
        {
            Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
        }
        else
        {
            long handle = playerManager.nativeHandle;
            if(handle !=0)
                ret = PlayManager.setViewProportion(width, height, handle);
        }
        return  ret;
    }
    public void setNetworkParameter(int waitSeconds){
        Logger.i(TAG, "setNetworkParameter waitSeconds:" + waitSeconds);
        // Zero is rejected along with negative values, so the wait must be at least 1 second.
        if(waitSeconds <=0 ){
            Logger.e(TAG, "waitSeconds cann't be negative,please check!");
            return;
        }
        if (null != mPlayWin) {
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager != null) {
                long handle = playerManager.nativeHandle;
                if(handle != 0)
                    PlayManager.setNetWaitTime(waitSeconds,handle);
            }
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    public void setDecodeEngine(int engineType){
        Logger.i(TAG, "setDecodeEngine engineType:" + engineType);

        if(null != mPlayWin)
        {
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager == null)
            {
                Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
            }
            else
            {
                long handle = playerManager.nativeHandle;
                if(handle!=0){
                    PlayManager.setDecodeEngine(engineType, handle);
                }

            }
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    /**
     * Replaces any touch listener on the surface with a GestureListener built from the listener
     * set at this moment and this window.
     */
    public void openTouchListener()
    {
        Logger.i(TAG, "openTouchListener...");

        mPlayWin.surfaceView.setOnTouchListener(new GestureListener(mEventListener,this));
    }

    /**
     * Like the other fish-eye wrappers below, it returns false, or does nothing, without a window,
     * PlayManager or handle, and otherwise passes the native result through.
     */
    public boolean enableFishEye()
    {
        Logger.i(TAG, "enableFishEye...");

        boolean ret = false;

       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   ret = PlayManager.enableFishEye(handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }

       return ret;
    }

    public void disableFishEye()
    {
        Logger.i(TAG, "disableFishEye...");

       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   PlayManager.disableFishEye(handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }
    }

    /**
     * Begins a fish-eye gesture at the given point; doingFishEye continues it and endFisEye
     * finishes it.
     */
    public boolean startFishEye(float x, float y)
    {
        Logger.i(TAG, "startFishEye...");
        boolean ret = false;

       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   ret = PlayManager.startFishEye(x, y, handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }

       return ret;
    }

    public void doingFishEye(float x, float y)
    {
       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   PlayManager.doingFishEye(x, y, handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }
    }

    public boolean endFisEye()
    {
        boolean ret = false;

       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   ret = PlayManager.endFisEye(handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }

       return ret;
    }

    /**
     * Shows the render view; a missing window is only logged.
     */
    public void showPlayRander(){
        if(mPlayWin !=null){
            mPlayWin.show();
        } else{
            Logger.e(TAG, "PlayWindow is null");
        }
    }

    /**
     * Hides the render view; stopPlay() ends with this call.
     */
    public void hidePlayRander(){
        if(mPlayWin !=null){
            mPlayWin.hide();
        } else{
            Logger.e(TAG, "PlayWindow is null");
        }
    }
    /**
     * The int[][] arguments here and in the other fish-eye calls are passed straight to the native
     * layer, which may read or fill them.
     */
    public boolean fishEyeDragPic(int param1, int param2, int param3, int param4, int[][] params)
    {
       boolean ret = false;

       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   ret = PlayManager.fishEyeDragPic(param1, param2, param3, param4, params, handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }

       return ret;
    }

    public boolean fishEyeExtend(int param1, int param2, int param3, int[][] params)
    {
       boolean ret = false;

       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   ret = PlayManager.fishEyeExtend(param1, param2, param3, params, handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }

       return ret;
    }

    public boolean fishEyeRotate(int param1, int param2, int[][] params)
    {
       boolean ret = false;

       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   ret = PlayManager.fishEyeRotate(param1, param2, params, handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }

       return ret;
    }

    public boolean fishEyeMove(int direct, int times, int param3, int[][] params)
    {
       boolean ret = false;

       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   ret = PlayManager.fishEyeMove(direct, times, param3, params, handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }

       return ret;
    }


    /**
     * Checks a point against the fish-eye layout of the given window id; false when the native
     * call cannot be made.
     */
    public boolean fishEyeCheckPointPosition(int param1, int param2, int windowId)
    {
       boolean ret = false;

       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   ret = PlayManager.fishEyeCheckPointPosition(param1, param2, windowId, handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }

       return ret;
    }

    public boolean fishEyeSetOptInfo(int optInfo, int param)
    {
       boolean ret = false;

       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   ret = PlayManager.fishEyeSetOptInfo(optInfo, param, handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }

       return ret;
    }

    /**
     * Both arrays are handed to the native layer as given; false when no call is made.
     */
    public boolean fishEyeGetOptInfo(int param1, int param2, int param3, int windowId, int[][] params1, int[][] params2)
    {
       boolean ret = false;

       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager == null)
           {
               Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
           }
           else
           {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   ret = PlayManager.fishEyeGetOptInfo(param1, param2, param3, windowId, params1, params2, handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }

       return ret;
    }

    /**
     * Writes a snapshot to filePath; -1 means the native call could not be made.
     */
    public int snapShot(String filePath)
    {
        Logger.i(TAG, "index:" + mIndex + "snapPic...");
        int ret = -1;

        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager != null) {
            long handle = playerManager.nativeHandle;
            if(handle != 0) {
                ret = PlayManager.snapPic(filePath, handle);
            }
        }

        return ret;
    }

    /**
     * Applies one zoom step; doEZoomBegin and doEZoomEnd bracket a series of steps.
     */
    public void doEZooming(float eZoom)
    {
       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager != null) {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   PlayManager.doEZooming(eZoom, handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }
    }

    public void doEZoomBegin()
    {
       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager != null) {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   PlayManager.doEZoomBegin(handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }
    }

    public void doEZoomEnd()
    {
       if(null != mPlayWin)
       {
           PlayManager playerManager = mPlayWin.playManager;
           if(playerManager != null) {
               long handle = playerManager.nativeHandle;
               if(handle != 0)
                   PlayManager.doEZoomEnd(handle);
           }
       }
       else
       {
           Logger.e(TAG, "PlayWindow is null");
       }
    }

    /**
     * -1 when there is no PlayManager or handle.
     */
    public int getAudioChannelNum() {
        Logger.d(TAG, "getAudioChannelNum");
        int ret = -1;

        PlayManager playerManager = mPlayWin.playManager;
        if (playerManager == null) {
            Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
        } else {
            long handle = playerManager.nativeHandle;
            if(handle!=0){
                ret = PlayManager.getAudioChannelNum(handle);
            }
        }

        return ret;
    }

    /**
     * Returns the native result, or -1 when there is no handle.
     */
    public int playAudio() {
        Logger.i(TAG, "index:" + mIndex + "playAudio...");
        int ret = -1;

        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager != null) {
            long handle = playerManager.nativeHandle;
            if(handle != 0) {
                ret = PlayManager.playAudio(handle);
            }
        }
        return ret;
    }

    public int stopAudio() {
        Logger.i(TAG, "index:" + mIndex + "stopAudio...");

        int ret = -1;
        PlayManager playManager = mPlayWin.playManager;
        if(playManager!=null) {
            long handle = playManager.nativeHandle;
            if(handle!=0)
                ret = PlayManager.stopAudio(handle);
        }
        return ret;
    }

    /**
     * False without a PlayManager or handle.
     */
    public boolean chooseAudio(int audioChannelID, boolean initFlag) {
        Logger.d(TAG, "chooseAudio channelId:" + audioChannelID + "flag:" + initFlag);

        boolean ret = false;
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager == null)
        {
            Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
        }
        else
        {
            long handle = playerManager.nativeHandle;
            if(handle!=0)
                ret = PlayManager.chooseAudio(audioChannelID, initFlag, handle);
        }

        return ret;
    }

    /**
     * The arrays are out parameters; their first elements receive the play and login handles when
     * the native call succeeds.
     */
    public boolean getPlayAndLoginHandle(long[] playHandle, long[] loginHandle) {
        Logger.d(TAG, "getPlayAndLoginHandle.");
        boolean ret = false;
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager == null)
        {
            Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
        }
        else
        {
            long handle = playerManager.nativeHandle;
            if(handle!=0)
                ret = PlayManager.getPlayAndLoginHandle(playHandle, loginHandle, handle);
        }

        return ret;
    }

    /**
     * The key is left out of the log; false without a handle.
     */
    public boolean isOptHandleOK(String handleKey) {
        Logger.d(TAG, "isOptHandleOK handleKey:");

        boolean ret = false;
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager == null)
        {
            Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
        }
        else
        {
            long handle = playerManager.nativeHandle;
            if(handle!=0)
                ret = PlayManager.isOptHandleOK(handleKey, handle);
        }
        return ret;
    }

    /**
     * Returns -1 without a PlayManager or handle, otherwise the native result.
     */
    public int startRecord(String videoFile, int recordType,long maxSize) {
        Logger.d(TAG, "index:" + mIndex + "startRecord filePath:" + videoFile +", recordType:"+recordType+", spaceRemain:" +maxSize );

        int ret = -1;
        PlayManager playManager = mPlayWin.playManager;
        if(playManager!=null) {
            long handle = playManager.nativeHandle;
            if(handle!=0){
                ret =  PlayManager.startRecord(videoFile, recordType,maxSize,  handle);
            }
        }
        return ret;
    }

    /**
     * Same as startRecord with video only; -1 when no native call is made.
     */
    public  int startRecordVideoOnly(String videoFile, int recordType,long maxSize) {
        Logger.d(TAG, "index:" + mIndex + "startRecordVideoOnly filePath:" + videoFile +", recordType:"+recordType+", spaceRemain:" +maxSize );

        int ret = -1;
        PlayManager playManager = mPlayWin.playManager;
        if(playManager!=null) {
            long handle = playManager.nativeHandle;
            if(handle!=0){
                ret =  PlayManager.startRecordVideoOnly(videoFile, recordType, maxSize, handle);
            }
        }
        return ret;
    }

    /**
     * Delegates to VideoComponent and assumes an initialized window.
     */
    public int stopRecord() {
        Logger.i(TAG, "index:" + mIndex + "stopRecord...");
        return mPlayWin.stopRecord();
    }

    /**
     * Reads the recording flag from PlayManager; false without a window or manager.
     */
    public boolean isRecording() {
        boolean ret = false;

        if(mPlayWin!=null)
        {
            PlayManager playManager = mPlayWin.playManager;
            if(playManager!=null){
                ret = playManager.isRecording();
            }
        }
        else
        {
            Logger.e(TAG, "PlayWindow is null");
            ret = false;
        }

        return ret;
    }

    /**
     * The literal 1000 is the same number as ALARM_RECORD, and 86400 is passed as the timeout.
     */
    public void playCloud(String strDevToken, String devicedId, String channelID, String recordId, int startTime) {
        playCloud(strDevToken, devicedId, channelID, recordId, 1000, startTime, 86400);
    }

    public void playCloud(String strDevToken, String devicedId, String channelID, String recordId, int startTime, int timeout) {
        playCloud(strDevToken, devicedId, channelID, recordId, ALARM_RECORD, startTime, timeout);
    }

    /**
     * The device id doubles as the encryption key.
     */
    public void playCloud(String strDevToken, String devicedId, String channelID, String recordId, int recordType, int startTime, int timeout) {
        String encryptKey = devicedId;

        playCloud(strDevToken, devicedId, channelID, encryptKey, recordId, recordType, startTime, timeout);

    }

    /**
     * Starts cloud recording playback through PlayCloudRunnable after marking token mode and
     * making a new session label; mVideoParameter is left as it was.
     */
    public void playCloud(String strDevToken, String devicedId, String channelID, String encryptKey, String recordId, int recordType, int startTime, int timeout) {
        Logger.d(TAG, "playCloud  deviceID:" + devicedId + ", channelID:" + channelID + ", recordID:" + recordId
                + ", recordType:" + recordType + ", startTime:" + startTime);
        mIsOpensdk = true;
        mContext = generateContext();
        mPlayWin.show();
        RunnableRest.addTask(new PlayCloudRunnable(strDevToken, devicedId, channelID, encryptKey, recordId, recordType, startTime, timeout), mPlayWin.playManager + "PlayWindow", 1, 0);
    }

    /**
     * Cloud playback for the video internet platform, which also passes an end time and skips the
     * device query.
     */
    public void playCloud(String strDevToken, String devicedId, String channelID, String encryptKey, String recordId, int recordType, int startTime, int endTime, int timeout) {
        Logger.d(TAG, "playCloud  deviceID:" + devicedId + ", channelID:" + channelID + ", recordID:" + recordId
                + ", recordType:" + recordType + ", startTime:" + startTime + ", endTime:" + endTime);
        mIsOpensdk = true;
        mContext = generateContext();
        mPlayWin.show();
        PlayCloudRunnable playCloudRunnable = new PlayCloudRunnable(strDevToken, devicedId, channelID, encryptKey, recordId, recordType, startTime, timeout);
        playCloudRunnable.isVideoInternetPlatform = true;
        playCloudRunnable.endTime = endTime;
        RunnableRest.addTask(playCloudRunnable, mPlayWin.playManager + "PlayWindow", 1, 0);
    }


    /**
     * Real-time play task. After the device query it settles the encryption type and login, picks
     * a stream address from the device's stream info, a P2P lookup or an MTS address, derives the
     * key for the device's platform and starts the player; any step that leaves no address is
     * reported through onPlayerResult with message id 99.
     */
    public class PlayRealRunnable extends RunnableRest {
        public String channelIDEx = null;
        public boolean isVideoInternetPlatform = false;
        public final String token, deviceID;
        public final int channelID, bateMode;
        public final boolean isOpt, isForceMts;
        public String encryptKey;
        public PlayRealRunnable(String token, String deviceID, String encryptKey, int channelID, int bateMode, boolean isOpt, boolean isForceMts) {
            this.token = token;
            this.deviceID = deviceID;
            this.encryptKey = encryptKey;
            this.channelID = channelID;
            this.bateMode = bateMode;
            this.isOpt = isOpt;
            this.isForceMts = isForceMts;
        }

        /**
         * The address is requested directly from the string channel and bit-rate mode, with no
         * device query and platform -1 recorded.
         */
        private void doPlay4VideoInternetPlatform(long taskId) {
            mVideoParameter.setPlatForm(-1);
            // Example: channel "abc" at mode 1 asks for "/real/abc/1".
            String appendUrl = "/real/" + channelIDEx + "/" + bateMode;
            String playRtspUrl = getPlayAddress(appendUrl, token, deviceID, false);
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }
            Logger.d(TAG, "jdoe_test build PlayerParam rtsp");
            PlaybackRequest playerJson = new PlaybackRequest(token, playRtspUrl, "", "", 0, encryptKey, 0, deviceID, channelID, bateMode, isForceMts);
            playerJson.request.context = mContext;
            Logger.d(TAG, "playerJson:" + LCOpenSDK_Utils.removeSensitiveOfString(playerJson.toJson(), new String[]{"psk", "pwd"}));
            mPlayWin.startPlay(playerJson.toJson());
        }

        @Override
        public void run(long taskId) {
            if (isVideoInternetPlatform) {
                doPlay4VideoInternetPlatform(taskId);
                return;
            }
            // With the cloud option the real-time path is sent along with the status query;
            // without it the query carries no path.
            String appendUrl = isOpt ? ("/real/" + channelID + "/" + bateMode) : "";
            Logger.d(TAG, "getDeviceStatus appendUrl:" + appendUrl);
            Device device = getDeviceStatus(token, deviceID, appendUrl);
            // Each network step is followed by a break-point check so a cancelled task stops
            // before touching the player.
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }

            if (!mErrorCode.equals("0")) {
                onPlayerResult(mErrorCode, 99);
                return;
            }
            // Later rules override earlier ones: a device encrypt type other than 0 or an easy4ip
            // device gives 1, a TCM ability gives 3, and confirmed AH encryption below gives 4.
            // Example: encrypt type 2 with abilities TCM and AH and a confirmed AH channel ends at
            // 4.
            int encryptType = 0;
            if (device.getEncryptType() != 0) {
                encryptType = 1;
            }
            //easy4ip
            if (device.isEasy4ipDevice()) {
                encryptType = 1;
            }

            String ability = device.getAbility();
            if(ability.contains("TCM")){
                encryptType = 3;
            }

            String devLoginName = device.getDevLoginName();
            String devLoginPassword = device.getDevLoginPassword();
            // If either login field is empty both are replaced by fixed default credentials.
            if (devLoginName.isEmpty() || devLoginPassword.isEmpty()) {
                devLoginName = "defaultuser";
                devLoginPassword = "<DEFAULT_DEVICE_PASSWORD>";
            }

            mVideoParameter.setPlatForm(device.getPlatForm());

            Logger.d(TAG, "device.ability: " + device.getAbility());
            int isEncrypt = -1;
            // AH encryption is looked up only on the first attempt; ahReplay sets isAhReplay on
            // the same mVideoParameter before requeuing, so the replay skips this block and avoids
            // repeating the step that failed.
            if (device.getAbility().contains("AH") && !mVideoParameter.isAhReplay()) {
                Logger.d(TAG, "===== mVideoParameter.isAhReplay() = " + mVideoParameter.isAhReplay());
                isEncrypt = getEncrtptDetail(token, deviceID, String.valueOf(channelID));
                if (1 == isEncrypt) {
                    // The AH service is initialised on first need; if it still reports not
                    // initialised, the stream is played as not AH-encrypted.
                    if (!LCOpenSDK_Api.isAHEncryptServiceInited()) {
                        Logger.d(TAG, "PlayRealRunnable now initAHEncryptService");
                        LCOpenSDK_Api.InitAHEncryptService();
                        if (!LCOpenSDK_Api.isAHEncryptServiceInited()) {
                            Logger.e(TAG, "PlayRealRunnable initAHEncryptService failed,switch to normal mode");
                            isEncrypt = -1;
                        }
                    }
                }
            }

            Logger.d(TAG, "===== outside mVideoParameter.isAhReplay() = " + mVideoParameter.isAhReplay());
            // Confirmed AH encryption also marks the stream info with encrypt "4" before the
            // address is built from it.
            if (1 == isEncrypt) {
                if (null != device.getStreamInfo()) {
                    device.getStreamInfo().encrypt = "4";
                }
                encryptType = 4;
            }

            String streamLevelStr = "first";
            // Devices with the TSVS ability ask for the "second" stream level, except NVRs, which
            // keep "first".
            if(device.getAbility().contains("TSVS") && !device.getDeviceCatalog().equals("NVR"))
            {
                streamLevelStr = "second";
            }
            String rtspUrl = null;
            if (null != device.getStreamInfo()) {
                Logger.d(TAG, "getRtspUrl, streamEntryAddr: " + device.getStreamInfo().streamEntryAddr + ", platform: " + device.getPlatForm() + ", channelId: " + device.getStreamInfo().channelId);
                // When the status returned stream info, the RTSP URL is built from it and the
                // server parsed from its entry address; createServerParam may return null for an
                // unusable address.
                rtspUrl = getRtspUrl(device.getStreamInfo(), token, deviceID, createServerParam(device.getStreamInfo().streamEntryAddr), streamLevelStr);
                if (RunnableRest.getBreakPoint(taskId)) {
                    return;
                }
            } else
            {
                // For easy4ip devices only the success flag is recorded; rtspUrl stays null, so
                // the task ends in onPlayerResult below and the listener proxy may go on to
                // RePlayEasy4ipRunnable, which needs the flag.
                if (device.isEasy4ipDevice()){
                    if (getEasy4ipP2PPlayAddress(token, deviceID, channelID, bateMode, device) != null) {
                        isGetp2pPortSuccess = true;
                    }
                } else {
                    // RTSV1 or RTSV2 abilities select P2P mode 5; other devices use 0.
                    int mode = (device.getAbility().contains("RTSV1") || device.getAbility().contains("RTSV2")) ? 5 : 0;

                    // With force-MTS set, the P2P lookup is skipped and the MTS address below is
                    // used at once.
                    if (!isForceMts) {
                        rtspUrl = getP2PPlayAddress(token, deviceID, channelID, encryptType, bateMode, mode, device);
                    }
                }
                if (RunnableRest.getBreakPoint(taskId)) {
                    return;
                }
                if (rtspUrl == null && !device.isEasy4ipDevice()) {
                    // MTS fallback path built from channel and bit-rate mode with optional
                    // suffixes. Example: channel 0, mode 1, an encrypted device with the RTSV1
                    // ability gives "/real/0/1/encrypt/RTSV1".
                    appendUrl = "/real/" + channelID + "/" + bateMode;
                    if (device.getEncryptType() != 0) {
                        appendUrl += "/encrypt";
                    }
                    if (device.getAbility().contains("RTSV1") || device.getAbility().contains("RTSV2")) {
                        appendUrl += "/RTSV1";
                    }
                    if (device.getAbility().contains("TCM")) {
                        appendUrl += "/TCM";
                    }
                    Logger.d(TAG, "getPlayAddress appendUrl:" + appendUrl);
                    rtspUrl = getPlayAddress(appendUrl, token, deviceID, isEncrypt == 1);
                    if (RunnableRest.getBreakPoint(taskId)) {
                        return;
                    }
                }
            }
            if (rtspUrl != null) {
                // Platform 2 keys: the lower-cased MD5 of encryptKey goes through
                // Encrypter.computeSecretKey into a 1024-byte buffer, and the first keylen[0]
                // bytes become the key string using the default charset of new String(byte[]).
                if (device.getPlatForm() == 2) {
                    try {
                        String md5KeyString = MD5Utils.getMD5(encryptKey).toLowerCase(Locale.getDefault());
                        Encrypter e = new Encrypter();
                        e.setMode(0);
                        byte[] key = new byte[1024];
                        int[] keylen = {1024};
                        // If the secret key cannot be computed the task returns without starting
                        // the player and without calling onPlayerResult.
                        if (!e.computeSecretKey(md5KeyString, key, keylen)) {
                            Logger.e(TAG, "computeSecretKey failed");
                            return;
                        }
                        e.release();
                        byte[] realKey = new byte[keylen[0]];
                        System.arraycopy(key, 0, realKey, 0, keylen[0]);
                        encryptKey = new String(realKey);
                    } catch (NoSuchAlgorithmException e3) {
                        e3.printStackTrace();
                    }
                } else if (device.getPlatForm() == 3 || device.getPlatForm() == 4) {
                    // Platforms 3 and 4 use the lower-cased MD5 of the key when the encrypt mode
                    // is 1, and the device id otherwise; other platforms keep the key unchanged.
                    if (device.getEncryptMode() == 1) {
                        try {
                            encryptKey = MD5Utils.getMD5(encryptKey).toLowerCase(Locale.getDefault());
                        } catch (NoSuchAlgorithmException e4) {
                            e4.printStackTrace();
                        }
                    } else {
                        encryptKey = deviceID;
                    }
                }
                PlaybackRequest playerParam = null;
                // RTSV devices take the request form with the boolean second argument set to
                // false; the playback tasks pass true in the same form.
                if (device.getAbility().contains("RTSV1") || device.getAbility().contains("RTSV2")) {
                    playerParam = new PlaybackRequest(token, false, rtspUrl, devLoginName, devLoginPassword, encryptType, encryptKey, 0, deviceID, "", 0, "", false);
                } else {
                    playerParam = new PlaybackRequest(token, rtspUrl, devLoginName, devLoginPassword, encryptType, encryptKey, 0, deviceID, channelID, bateMode, isForceMts);
                }
                playerParam.request.context = mContext;
                Logger.d(TAG, "playerJson:" + LCOpenSDK_Utils.removeSensitiveOfString(playerParam.toJson(), new String[]{"psk", "pwd"}));
                mPlayWin.startPlay(playerParam.toJson());
            } else {
                onPlayerResult(mErrorCode, 99);
            }
        }

    }

    /**
     * Playback dispatcher: it does not play itself but queues a time-based or file-based task on
     * the same key, recording play type 3 or 2 in mVideoParameter for later replays.
     */
    public class PlayBackRunnable extends RunnableRest {
        public String channelIDEx = null;
        public boolean isVideoInternetPlatform = false;
        public final String token, deviceId, fileId;
        public final int channelId, offsetTime;
        public final boolean isOpt, isForceMts;
        public String encryptKey;
        public final long startTime, endTime;

        public PlayBackRunnable(String token, String deviceId, int channelId, String encryptKey, String fileId, long startTime, long endTime, int offsetTime, boolean isOpt, boolean isForceMts) {
            this.token = token;
            this.deviceId = deviceId;
            this.encryptKey = encryptKey;
            this.fileId = fileId;
            this.channelId = channelId;
            this.startTime = startTime;
            this.endTime = endTime;
            this.offsetTime = offsetTime;
            this.isOpt = isOpt;
            this.isForceMts = isForceMts;
        }

        /**
         * Video internet platform requests always become time-based playback with the string
         * channel.
         */
        private void doPlay4VideoInternetPlatform(long taskId) {
            mVideoParameter.setPlatForm(-1);
            mVideoParameter.setPlayType(3);
            PlayBackByTimeRunnable playBackInternetRunnable = new PlayBackByTimeRunnable(token, deviceId, encryptKey, channelId, startTime, endTime, isOpt, isForceMts);
            playBackInternetRunnable.isVideoInternetPlatform = true;
            playBackInternetRunnable.channelIDEx = channelIDEx;
            RunnableRest.addTask(playBackInternetRunnable, mPlayWin.playManager + "PlayWindow", 1, 0);
        }

        @Override
        public void run(long taskId) {
            if (isVideoInternetPlatform) {
                doPlay4VideoInternetPlatform(taskId);
                return;
            }

            Device device = getDeviceStatus(token, deviceId, "");
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }

            if (!mErrorCode.equals("0")) {
                onPlayerResult(mErrorCode, 99);
                return;
            }
            mVideoParameter.setPlatForm(device.getPlatForm());
            // Easy4ip devices play recordings by time; every other device plays by file, with
            // offsetTime as the start position.
            if (device.isEasy4ipDevice()) {
                mVideoParameter.setPlayType(3);
                RunnableRest.addTask(new PlayBackByTimeRunnable(token, deviceId, encryptKey, channelId, startTime,
                        endTime, isOpt, isForceMts), mPlayWin.playManager + "PlayWindow", 1, 0);
            } else {
                mVideoParameter.setPlayType(2);
                RunnableRest.addTask(new PlayBackByFileRunnable(token, deviceId, channelId,
                        encryptKey, fileId, offsetTime, isOpt, isForceMts), mPlayWin.playManager + "PlayWindow", 1, 0);
            }
        }

    }

    /**
     * Cloud recording task. It resolves the record to a playable address and starts the player
     * with a download URL, record type, timeout and device password, or reports failure through
     * onPlayerResult with message id 99.
     */
    public class PlayCloudRunnable extends RunnableRest {
        public int speed = 1;
        public boolean isVideoInternetPlatform = false;
        public final String token, deviceID, channelID, recordID;
        public final int recordType, timeout;
        public String encryptKey;
        /**
         * Only endTime is given an initializer; startTime is always set by the constructor.
         */
        public int startTime, endTime = 0;

        public PlayCloudRunnable(String token, String deviceID, String channelID, String encryptKey, String recordID, int recordType, int startTime, int timeout) {
            this.token = token;
            this.deviceID = deviceID;
            this.channelID = channelID;
            this.encryptKey = encryptKey;
            this.recordID = recordID;
            this.recordType = recordType;
            this.timeout = timeout;
            this.startTime = startTime;
        }

        /**
         * Internet-platform cloud playback asks for the address with start and end times and skips
         * the device query.
         */
        private void doPlay4VideoInternetPlatform(long taskId) {

            String playerParamsJsonString = getCloudPlayAddress(token, deviceID, channelID, recordID, recordType, startTime, endTime);
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }

            if (null != playerParamsJsonString) {
                PlaybackRequest playerParam = new PlaybackRequest(token, playerParamsJsonString, "",
                        "", 0, encryptKey, 0, false, speed, deviceID, 0, 0, false, startTime, endTime, recordID);

                playerParam.request.context = mContext;
                mPlayWin.startPlay(playerParam.toJson());
            } else {
                onPlayerResult(mErrorCode, 99);
            }
        }

        @Override
        public void run(long taskId) {
            if (isVideoInternetPlatform) {
                doPlay4VideoInternetPlatform(taskId);
                return;
            }
            Device device = getDeviceStatus(token, deviceID, "");
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }

            if (!mErrorCode.equals("0")) {
                onPlayerResult(mErrorCode, 99);
                return;
            }

            // The record id and type identify the record; null means no address could be obtained.
            String playerParamsJsonString = getCloudPlayAddress(token, deviceID, channelID, recordID, recordType);
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }

            if (null != playerParamsJsonString) {
                String getOutURL;
                // An https play address selects the encrypted record domain, any other the plain
                // one.
                if (playerParamsJsonString.startsWith("https")) {
                    getOutURL = getCloudRecordEncryptDomain(token);
                } else {
                    getOutURL = getCloudRecordDomain(token);
                }
                // For platforms 0, 1 and 2 the domain is extended with the generateDavUrlByPath
                // query carrying device, channel and token.
                if (device.getPlatForm() == 0 || device.getPlatForm() == 1 || device.getPlatForm() == 2) {
                    getOutURL += ("/openapi/generateDavUrlByPath?deviceId=" + deviceID + "&channelId=" + channelID + "&token=" + token);
                }
                // The string channel id is parsed with Integer.parseInt here, so this path needs a
                // numeric channel.
                PlaybackRequest playerParam = new PlaybackRequest(token, playerParamsJsonString, getOutURL, 1, encryptKey, startTime, timeout, 0, speed, deviceID, Integer.parseInt(channelID), recordID, recordType, device.getDevLoginPassword());
                playerParam.request.context = mContext;
                mPlayWin.startPlay(playerParam.toJson());
            } else {
                onPlayerResult(mErrorCode, 99);
            }
        }

    }

    /**
     * Time-based playback task, following the same steps as PlayRealRunnable but with a playback
     * path, PBSV abilities, speed 1, stream type 0 and the start and end times passed to the
     * player.
     */
    public class PlayBackByTimeRunnable extends RunnableRest {
        public boolean isVideoInternetPlatform = false;
        public String channelIDEx = null;
        public final String token, deviceID;
        public final int channelID;
        public final long startTime, endTime;
        /**
         * Only isReverse has an initializer; isOpt and isForceMts are set by the constructor.
         */
        public final boolean isOpt, isForceMts, isReverse = false;
        public String encryptKey;
        public final int speed = 1;
        public final int streamType = 0;

        public PlayBackByTimeRunnable(String token, String deviceID, String encryptKey, int channelID, long startTime, long endTime, boolean isOpt, boolean isForceMts) {
            this.token = token;
            this.deviceID = deviceID;
            this.encryptKey = encryptKey;
            this.channelID = channelID;
            this.startTime = startTime;
            this.endTime = endTime;
            this.isOpt = isOpt;
            this.isForceMts = isForceMts;
        }

        private void doPlay4VideoInternetPlatform(long taskId) {
            // new Date treats startTime and endTime as milliseconds since the epoch, and
            // SimpleDateFormat renders them in the default time zone with underscores between
            // year, month, day, hour, minute and second.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
            String startTimeStr = sdf.format(new Date(startTime));
            String endTimeStr = sdf.format(new Date(endTime));
            // Example: string channel "abc" gives "/playback/abc/" followed by the formatted
            // start, a hyphen and the formatted end.
            String appendUrl = "/playback/" + channelIDEx + "/" + startTimeStr + "-" + endTimeStr;
            mVideoParameter.setPlatForm(-1);
            String playRtspUrl = getPlayAddress(appendUrl, token, deviceID, false);
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }
            PlaybackRequest playerJson = new PlaybackRequest(token, playRtspUrl, "", "", 0, encryptKey, 0, false, speed, deviceID, channelID, streamType, isForceMts, startTime, endTime, "");
            playerJson.request.context = mContext;
            mPlayWin.startPlay(playerJson.toJson());
        }

        @Override
        public void run(long taskId) {
            if (isVideoInternetPlatform) {
                doPlay4VideoInternetPlatform(taskId);
                return;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
            String startTimeStr = sdf.format(new Date(startTime));
            String endTimeStr = sdf.format(new Date(endTime));
            String appendUrl = "";
            // With the cloud option the playback path is sent with the status query; otherwise the
            // query has no path.
            if (isOpt) {
                appendUrl = "/playback/" + channelID + "/" + startTimeStr + "-" + endTimeStr;
            }
            Device device = getDeviceStatus(token, deviceID, appendUrl);
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }

            if (!mErrorCode.equals("0")) {
                onPlayerResult(mErrorCode, 99);
                return;
            }
            int encryptType = 0;
            if (device.getEncryptType() != 0) {
                encryptType = 1;
            }

            //easy4ip
            if (device.isEasy4ipDevice() ) {
                encryptType = 1;

            }

            String ability = device.getAbility();
            if(ability.contains("TCM")){
                encryptType = 3;

            }

            String devLoginName = device.getDevLoginName();
            String devLoginPassword = device.getDevLoginPassword();
            if (devLoginName.isEmpty() || devLoginPassword.isEmpty()) {
                devLoginName = "defaultuser";
                devLoginPassword = "<DEFAULT_DEVICE_PASSWORD>";
            }

            mVideoParameter.setPlatForm(device.getPlatForm());
            Logger.d(TAG, "device.ability: " + device.getAbility());
            int isEncrypt = -1;
            if (device.getAbility().contains("AH") && !mVideoParameter.isAhReplay()) {
                Logger.d(TAG, "===== mVideoParameter.isAhReplay() = " + mVideoParameter.isAhReplay());
                isEncrypt = getEncrtptDetail(token, deviceID, String.valueOf(channelID));
                if (1 == isEncrypt) {
                    if (!LCOpenSDK_Api.isAHEncryptServiceInited()) {
                        Logger.d(TAG, "PlayBackByTimeRunnable now initAHEncryptService");
                        LCOpenSDK_Api.InitAHEncryptService();
                        if (!LCOpenSDK_Api.isAHEncryptServiceInited()) {
                            Logger.e(TAG, "PlayBackByTimeRunnable initAHEncryptService failed,switch to normal mode");
                            isEncrypt = -1;
                        }
                    }
                }
            }

            Logger.d(TAG, "===== outside mVideoParameter.isAhReplay() = " + mVideoParameter.isAhReplay());
            if (1 == isEncrypt) {
                if (null != device.getStreamInfo()) {
                    device.getStreamInfo().encrypt = "4";
                }
                encryptType = 4;
            }
            String streamLevelStr = "first";
            if(device.getAbility().contains("TSVS") && !device.getDeviceCatalog().equals("NVR"))
            {
                streamLevelStr = "second";
            }

            String rtspUrl = null;
            if (null != device.getStreamInfo()) {
                // The stream info is forced to stream id "0", the value of streamType, before the
                // URL is built.
                device.getStreamInfo().streamId = String.valueOf(streamType);
                rtspUrl = getRtspUrl(device.getStreamInfo(), token, deviceID, createServerParam(device.getStreamInfo().streamEntryAddr), streamLevelStr);
                if (RunnableRest.getBreakPoint(taskId)) {
                    return;
                }
            } else
            {
                if (device.isEasy4ipDevice()) {
                    // As in real-time play, easy4ip devices only record whether the P2P lookup
                    // succeeded, and rtspUrl stays null.
                    if (getEasy4ipP2pPlayAddress(token, deviceID, channelID, startTime, endTime, device) != null) {
                        isGetp2pPortSuccess = true;
                    }
                } else {
                    // PBSV1 or PBSV2 abilities select P2P mode 5, others 0.
                    int mode = (device.getAbility().contains("PBSV1") || device.getAbility().contains("PBSV2")) ? 5 : 0;

                    if (!isForceMts) {
                        rtspUrl = getP2PPlayAddress(token, deviceID, channelID, encryptType, startTime, endTime, mode, device);
                    }
                }
                if (RunnableRest.getBreakPoint(taskId)) {
                    return;
                }
                if (rtspUrl == null && !device.isEasy4ipDevice()) {
                    // MTS fallback path: "/playback/<channel>/<start>-<end>" with "/encrypt",
                    // "/PBSV1" and "/TCM" added in that order when they apply.
                    appendUrl = "/playback/" + channelID + "/" + startTimeStr + "-" + endTimeStr;
                    if (device.getEncryptType() != 0) {
                        appendUrl += "/encrypt";
                    }

                    if (device.getAbility().contains("PBSV1") || device.getAbility().contains("PBSV2")) {
                        appendUrl += "/PBSV1";
                    }

                    if (device.getAbility().contains("TCM")) {
                        appendUrl += "/TCM";
                    }

                    rtspUrl = getPlayAddress(appendUrl, token, deviceID, isEncrypt == 1);

                }
                if (RunnableRest.getBreakPoint(taskId)) {
                    return;
                }
            }

            if (rtspUrl != null) {
                if (device.getPlatForm() == 2) {
                    try {
                        String md5KeyString = MD5Utils.getMD5(encryptKey).toLowerCase(Locale.getDefault());
                        Encrypter e = new Encrypter();
                        e.setMode(0);
                        byte[] key = new byte[1024];
                        int[] keylen = {1024};
                        if (!e.computeSecretKey(md5KeyString, key, keylen)) {
                            Logger.e("key", "computeSecretKey failed");
                            return;
                        }
                        e.release();
                        byte[] realKey = new byte[keylen[0]];
                        System.arraycopy(key, 0, realKey, 0, keylen[0]);
                        encryptKey = new String(realKey);
                    } catch (NoSuchAlgorithmException e3) {
                        e3.printStackTrace();
                    }
                } else if (device.getPlatForm() == 3 || device.getPlatForm() == 4) {
                    if (device.getEncryptMode() == 1) {
                        try {
                            encryptKey = MD5Utils.getMD5(encryptKey).toLowerCase(Locale.getDefault());
                        } catch (NoSuchAlgorithmException e4) {
                            e4.printStackTrace();
                        }
                    } else {
                        encryptKey = deviceID;
                    }
                }
                PlaybackRequest playerParam = null;
                // PBSV devices use the request form whose boolean second argument is true, with no
                // start offset.
                if (device.getAbility().contains("PBSV1") || device.getAbility().contains("PBSV2")) {
                    playerParam = new PlaybackRequest(token, true, rtspUrl, devLoginName, devLoginPassword, encryptType, encryptKey, 0, deviceID, "", 0, "", false);
                } else {
                    // Other devices get the full form: no reverse, speed 1, stream type 0, the
                    // force-MTS flag and both times.
                    playerParam = new PlaybackRequest(token, rtspUrl, devLoginName, devLoginPassword, encryptType, encryptKey, 0, false, speed, deviceID, channelID, streamType, isForceMts, startTime, endTime, "");
                }
                playerParam.request.context = mContext;
                mPlayWin.startPlay(playerParam.toJson());
            } else {
                onPlayerResult(mErrorCode, 99);
            }
        }

    }

    /**
     * File-based playback task, with the same steps as PlayBackByTimeRunnable except that the file
     * id names the recording and startTime is the offset into it.
     */
    public class PlayBackByFileRunnable extends RunnableRest {
        public boolean isVideoInternetPlatform = false;
        public String channelIDEx = null;
        public final String token, deviceID, fileId;
        public final int channelId;
        public final boolean isOpt, isForceMts;
        public String encryptKey;
        /**
         * Offset into the file in the caller's units, kept as a double and passed to the player
         * unchanged.
         */
        public double startTime;

        public PlayBackByFileRunnable(String token, String deviceID, int channelId, String encryptKey, String fileId, double startTime, boolean isOpt, boolean isForceMts) {
            this.token = token;
            this.deviceID = deviceID;
            this.encryptKey = encryptKey;
            this.fileId = fileId;
            this.startTime = startTime;
            this.channelId = channelId;
            this.isOpt = isOpt;
            this.isForceMts = isForceMts;
        }

        private void doPlay4VideoInternetPlatform(long taskId) {
            // Example: file id "f1" asks for "/playback/f1".
            String appendUrl = "/playback/" + fileId;
            mVideoParameter.setPlatForm(-1);
            String playRtspUrl = getPlayAddress(appendUrl, token, deviceID, false);
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }
            PlaybackRequest playerParam = new PlaybackRequest(token, playRtspUrl, "", "", 0, encryptKey, startTime, false, 1, deviceID, channelId, 0, isForceMts, 0, 0, fileId);
            playerParam.request.context = mContext;
            mPlayWin.startPlay(playerParam.toJson());
        }

        @Override
        public void run(long taskId) {
            if (isVideoInternetPlatform) {
                doPlay4VideoInternetPlatform(taskId);
                return;
            }
            String appendUrl = "";
            if (isOpt) {
                appendUrl = "/playback/" + fileId;
            }
            Device device = getDeviceStatus(token, deviceID, appendUrl);
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }

            if (!mErrorCode.equals("0")) {
                onPlayerResult(mErrorCode, 99);
                return;
            }
            int encryptType = 0;
            if (device.getEncryptType() != 0) {
                encryptType = 1;
            }
            //easy4ip
            if (device.isEasy4ipDevice()) {
                encryptType = 1;
            }
            if (device.getAbility().contains("TCM")) {
                encryptType = 3;
            }
            String devLoginName = device.getDevLoginName();
            String devLoginPassword = device.getDevLoginPassword();
            if (devLoginName.isEmpty() || devLoginPassword.isEmpty()) {
                devLoginName = "defaultuser";
                devLoginPassword = "<DEFAULT_DEVICE_PASSWORD>";
            }
            mVideoParameter.setPlatForm(device.getPlatForm());
            Logger.d(TAG, "device.ability: " + device.getAbility());
            int isEncrypt = -1;
            if (device.getAbility().contains("AH") && !mVideoParameter.isAhReplay()) {
                Logger.d(TAG, "===== mVideoParameter.isAhReplay() = " + mVideoParameter.isAhReplay());
                isEncrypt = getEncrtptDetail(token, deviceID, String.valueOf(channelId));
                if (1 == isEncrypt) {
                    if (!LCOpenSDK_Api.isAHEncryptServiceInited()) {
                        Logger.d(TAG, "PlayBackByFileRunnable now initAHEncryptService");
                        LCOpenSDK_Api.InitAHEncryptService();
                        if (!LCOpenSDK_Api.isAHEncryptServiceInited()) {
                            Logger.e(TAG, "PlayBackByFileRunnable initAHEncryptService failed,switch to normal mode");
                            isEncrypt = -1;
                        }
                    }
                }
            }
            Logger.d(TAG, "===== outside mVideoParameter.isAhReplay() = " + mVideoParameter.isAhReplay());

            if (1 == isEncrypt) {
                if (null != device.getStreamInfo()) {
                    device.getStreamInfo().encrypt = "4";
                }
                encryptType = 4;
            }

            String streamLevelStr = "first";
            if(device.getAbility().contains("TSVS") && !device.getDeviceCatalog().equals("NVR"))
            {
                streamLevelStr = "second";
            }
            String rtspUrl = null;
            if (null != device.getStreamInfo()) {
                rtspUrl = getRtspUrl(device.getStreamInfo(), token, deviceID, createServerParam(device.getStreamInfo().streamEntryAddr), streamLevelStr);
                if (RunnableRest.getBreakPoint(taskId)) {
                    return;
                }
            } else
            {
                // With force-MTS set the P2P lookup is skipped; here easy4ip devices get no
                // special path.
                if (!isForceMts) {
                    int mode = (device.getAbility().contains("PBSV1") || device.getAbility().contains("PBSV2")) ? 5 : 0;
                    rtspUrl = getP2PPlayAddress(token, deviceID, encryptType, fileId, mode, device);
                }
                if (RunnableRest.getBreakPoint(taskId)) {
                    return;
                }
                // The MTS fallback adds "/encrypt", "/PBSV1" and "/TCM" to "/playback/<fileId>" as
                // they apply.
                if (rtspUrl == null) {
                   appendUrl = "/playback/" + fileId;
                    if (device.getEncryptType() != 0) {
                        appendUrl = appendUrl + "/encrypt";
                    }

                    if (device.getAbility().contains("PBSV1") || device.getAbility().contains("PBSV2")) {
                        appendUrl += "/PBSV1";
                    }

                    if (device.getAbility().contains("TCM")) {
                        appendUrl += "/TCM";
                    }
                    rtspUrl = getPlayAddress(appendUrl, token, deviceID, isEncrypt == 1);

                }
                if (RunnableRest.getBreakPoint(taskId)) {
                    return;
                }
            }

            if (rtspUrl != null) {
                if (device.getPlatForm() == 2) {
                    try {
                        String md5KeyString = MD5Utils.getMD5(encryptKey).toLowerCase(Locale.getDefault());
                        Encrypter e = new Encrypter();
                        e.setMode(0);
                        byte[] key = new byte[1024];
                        int[] keylen = {1024};
                        if (!e.computeSecretKey(md5KeyString, key, keylen)) {
                            Logger.e("key", "computeSecretKey failed");
                            return;
                        }
                        e.release();
                        byte[] realKey = new byte[keylen[0]];
                        System.arraycopy(key, 0, realKey, 0, keylen[0]);
                        encryptKey = new String(realKey);
                    } catch (NoSuchAlgorithmException e3) {
                        e3.printStackTrace();
                    }
                } else if (device.getPlatForm() == 3 || device.getPlatForm() == 4) {
                    if (device.getEncryptMode() == 1) {
                        try {
                            encryptKey = MD5Utils.getMD5(encryptKey).toLowerCase(Locale.getDefault());
                        } catch (NoSuchAlgorithmException e4) {
                            e4.printStackTrace();
                        }
                    } else {
                        encryptKey = deviceID;
                    }
                }
                PlaybackRequest playerParam = null;
                if (device.getAbility().contains("PBSV1") || device.getAbility().contains("PBSV2")) {
                    playerParam = new PlaybackRequest(token, true, rtspUrl, devLoginName, devLoginPassword, encryptType, encryptKey, startTime, deviceID, "", 0, "", false);
                } else {
                    playerParam = new PlaybackRequest(token, rtspUrl, devLoginName, devLoginPassword, device.getEncryptType(), encryptKey, startTime, false, 1, deviceID, channelId, 0, isForceMts, 0, 0, fileId);
                }
                playerParam.request.context = mContext;
                mPlayWin.startPlay(playerParam.toJson());
            } else {
                onPlayerResult(mErrorCode, 99);
            }
        }
    }

    /**
     * Stops cloud playback: a new session label marks later results as belonging to a new session,
     * the stop is queued on the window's task key, and the view is hidden at once without waiting
     * for the task.
     */
    public void stopCloud() {
        Logger.i(TAG, "index:" + mIndex + "stopCloud...");
        mContext = generateContext();
        RunnableRest.addTask(new RunnableRest() {
            @Override
            public void run(long taskId) {
                mPlayWin.stop();
            }
        }, mPlayWin.playManager + "PlayWindow", 2, 0);
        mPlayWin.hide();
    }

    /**
     * Stops the brother player: lowering the brother tag drops any brother request still being
     * prepared, the login observer is removed, recording is stopped first, and the native brother
     * stop is issued asynchronously.
     */
    public void stopBrotherPlay() {
        Logger.i(TAG, "index:" + mIndex + "stopBroPlay...");
        mPlayBroReqTag--;
        // The new brother-style label is written into mContext, not mBroContext.
        mContext = generateBroContext();

        if (null != loginObserver) {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            if (playerManager.isRecording()) {
                mPlayWin.stopRecord();
            }

            long handle = mPlayWin.playManager.nativeHandle;
            if(handle!=0)
                PlayManager.stopBroAsync(handle);
        }
    }

    /**
     * Stops the main player without hiding the view, passing waitSuccess to the native stop;
     * otherwise it follows the same steps as stopPlay().
     */
    public void stopPlay(boolean waitSuccess)
    {
        logHelperForPlayStop();

        Logger.i(TAG, "index:" + mIndex + ",stopPlay...");
        // Raising the tag drops any JSON request still being prepared, and the new label sets
        // later results apart from the stopped session.
        mPlayReqTag++;
        mContext = generateContext();

        // The easy4ip disconnect observer must go before the player stops, or a disconnect during
        // the stop would be reported as a failure.
        if (null != loginObserver) {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            // An active recording is stopped before the player it records from.
            if (playerManager.isRecording()) {
                mPlayWin.stopRecord();
            }

            long handle = mPlayWin.playManager.nativeHandle;
            if (handle != 0)
                PlayManager.stopAsyncEx(waitSuccess, handle);
        }
    }

    /**
     * Stops the main player asynchronously and hides the render view; it logs the stop event first
     * so the event still carries the current request id.
     */
    public void stopPlay() {
        logHelperForPlayStop();

        Logger.i(TAG, "index:" + mIndex + ",stopPlay...");
        mPlayReqTag++;
        mContext = generateContext();

        if (null != loginObserver) {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            if (playerManager.isRecording()) {
                mPlayWin.stopRecord();
            }

            long handle = mPlayWin.playManager.nativeHandle;
            if (handle != 0)
                PlayManager.stopAsync(handle);
        }
        hidePlayRander();
    }


    /**
     * Stops RTSP playback by queuing the stop on the window's task key after removing the login
     * observer; the view is hidden immediately.
     */
    public void stopRtspPlayback() {
        Logger.i(TAG, "stopRtspPlayback...");
        mContext = generateContext();
        if (null != loginObserver) {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        RunnableRest.addTask(new RunnableRest() {
            @Override
            public void run(long taskId) {
                mPlayWin.stop();
            }
        }, mPlayWin.playManager + "PlayWindow", 2, 0);
        mPlayWin.hide();
    }

    /**
     * Same as stopRtspPlayback; the listener proxy calls it before every token-mode replay.
     */
    public void stopRtspReal() {
        Logger.i(TAG, "stopRtspReal...");
        mContext = generateContext();
        if (null != loginObserver) {
            LoginListener.getInstance().unSubscribe(loginObserver);
            loginObserver = null;
        }
        RunnableRest.addTask(new RunnableRest() {
            @Override
            public void run(long taskId) {
                mPlayWin.stop();
            }
        }, mPlayWin.playManager + "PlayWindow", 2, 0);
        mPlayWin.hide();
    }
    /**
     * Frame stepping; nothing happens without a window, manager or handle.
     */
    public void playNextFrame(){
        if(mPlayWin==null){
            Logger.e(TAG, "PlayWindow is null");

        }  else{

            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager!=null) {
                long handle = mPlayWin.playManager.nativeHandle;
                if (handle != 0)
                    PlayManager.playNextFrame(handle);
            }
        }
    }

    public void playContinuousFrame(){
        if(mPlayWin==null){
            Logger.e(TAG, "PlayWindow is null");

        }  else{

            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager!=null) {
                long handle = mPlayWin.playManager.nativeHandle;
                if (handle != 0)
                    PlayManager.playContinuousFrame(handle);
            }
        }
    }

    public void pause() {
        Logger.i(TAG, "index:" + mIndex + "pause...");
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = mPlayWin.playManager.nativeHandle;
            if (handle != 0)
                PlayManager.pause(handle);
        }
    }
    public void pauseAsync() {
        Logger.i(TAG, "index:" + mIndex + "pauseAsync...");
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = mPlayWin.playManager.nativeHandle;
            if (handle != 0)
                PlayManager.pauseAsync(handle);
        }
    }
    public void resume() {
        Logger.i(TAG, "index:" + mIndex + "resume...");
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = mPlayWin.playManager.nativeHandle;
            if (handle != 0)
                PlayManager.resume(handle);
        }
    }
    public void resumeAsync() {
        Logger.i(TAG, "index:" + mIndex + "resumeAsync...");
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = mPlayWin.playManager.nativeHandle;
            if (handle != 0)
                PlayManager.resumeAsync(handle);
        }
    }
    /**
     * The timestamp is passed unchanged to the native seek; seekAsync does the same without
     * waiting.
     */
    public void seek(long timestamp){
        Logger.d(TAG, "index:" + mIndex + "seek seekScends:" + timestamp);
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = mPlayWin.playManager.nativeHandle;
            if (handle != 0)
                PlayManager.seek(timestamp,handle);
        }
    }

    public void seekAsync(long timestamp){
        Logger.d(TAG, "index:" + mIndex + "seekAsync seekScends:" + timestamp);
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = mPlayWin.playManager.nativeHandle;
            if (handle != 0)
                PlayManager.seekAsync(timestamp,handle);
        }
    }
    /**
     * Speed value is passed unchanged to the native player.
     */
    public void setPlaySpeed(float value){
        Logger.d(TAG, "setPlaySpeed speed:" + value );
        if(mPlayWin !=null) {
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager!=null) {
                long handle = mPlayWin.playManager.nativeHandle;
                if(handle != 0)
                    PlayManager.setPlaySpeed(value,handle);
            }
        } else {
            Logger.e(TAG, "PlayWindow is null");
        }
    }


    public void setPlayMethod(int startIFrame,int slowThanIFrame,int fasterThanIFrame,int faileIFrame){
        Logger.d(TAG, "setPlayMethod startTime:" + startIFrame+",slowTime:"+slowThanIFrame+",fastTime:"+fasterThanIFrame+",failedTime:"+faileIFrame);
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager == null)
        {
            Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
        }
        long handle = mPlayWin.playManager.nativeHandle;
        if(handle != 0)
            PlayManager.setPlayMethod(startIFrame,slowThanIFrame,fasterThanIFrame,faileIFrame,handle);
    }

    public void setPlaySDKLog(int  logLevel){
        Logger.d(TAG, "setPlaySDKLog level:" + logLevel);
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager == null)
        {
            Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
        }
        else
        {
            long handle = playerManager.nativeHandle;
            if(handle != 0)
                PlayManager.setPlaySDKLog(logLevel, handle);
        }

    }

    /**
     * Sends new parameters to the running player; psk and pwd are removed only from the logged
     * copy.
     */
    public void changePlayParams(String jsonParams)
    {
        Logger.d(TAG, "changePlayParams jsonParams:" + LCOpenSDK_Utils.removeSensitiveOfString(jsonParams , new String[]{"psk", "pwd"}));

        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = mPlayWin.playManager.nativeHandle;
            if(handle!=0)
                PlayManager.changePlayParams(jsonParams, handle);
        }
    }

    /**
     * Sends a failure to the adapter labelled with the current session; the adapter is null before
     * the init methods run, in which case nothing is reported.
     */
    private void onPlayerResult(String errorCode, int msgId)
    {
        if(null != mListenerAdapter)
        {
            mListenerAdapter.onPlayerResult(mContext, errorCode, msgId);
        }
    }

    public LCOpenSDK_EventListener getWindowListener() {
        return mEventListener;
    }

    /**
     * Stores the listener and gives the adapter either null or a dynamic proxy over it. The proxy
     * implements only the interfaces declared on the listener's direct superclass, so the cast to
     * IPlayerListener succeeds only when that superclass declares it.
     */
    public void setWindowListener(LCOpenSDK_EventListener listener) {
        mEventListener = listener;
        if(null == listener)
        {
            mListenerAdapter.setEventListener(listener);
        }
        else
        {
            mListenerAdapter.setEventListener((IPlayerListener) Proxy.newProxyInstance(listener.getClass().getClassLoader(),
                    mEventListener.getClass().getSuperclass().getInterfaces(), new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // onPlayerResult arguments are the window index, the code as a String and the
                    // type as an Integer, as RePlayEasy4ipRunnable's direct calls show.
                    if (method.getName().equals("onPlayerResult")) {

                        Logger.d(TAG, "onPlayerResult code: " + args[1] + ", type:" + args[2]);

                        // The replay branches reach the component through this reference and call
                        // show and playManager on it.
                        final WeakReference<VideoComponent> ref = new WeakReference<>(mPlayWin);

                        // Token-mode results are checked in order for an AH decrypt failure, an
                        // MTS-worthy failure on platforms 2 to 4, and an easy4ip failure on
                        // platforms 0 and 1; the first match stops the session, starts the replay
                        // and swallows the result so the caller never sees it.
                        if (mIsOpensdk) {
                            if (isAhReplayWithMts(args[1], args[2])) {
                                stopRtspReal();
                                ahReplay();
                                return null;
                            } else if (isLcReplayWithMts(args[1], args[2])) {
                                stopRtspReal();
                                lcReplay();
                                return null;
                            } else if (isEasy4ipReplayWithMts(args[1])) {
                                stopRtspReal();
                                ref.get().show();
                                RunnableRest.addTask(new RePlayEasy4ipRunnable(), ref.get().playManager + "PlayWindow", 1, 0);
                                return null;
                            }
                        } else {
                            // handle mts replay
                            if (isReplayWithMts(args[1], args[2])) {
                                // stopPlay raises the request tag before RePlayWithMtsRunnable is
                                // created, so the runnable captures the new tag and its result is
                                // accepted unless another play or stop happens first.
                                stopPlay();
                                ref.get().show();
                                RunnableRest.addTask(new RePlayWithMtsRunnable(), ref.get().playManager + "PlayWindow", 1, 0);
                                return null;
                            } else if (3 == (int) args[2]) {
                                logHelperForNetSDKFailed(args[1].toString());
                            }
                        }
                    }

                    // In JSON mode the start of playback is logged as a progress event before
                    // onPlayBegan is forwarded.
                    if (method.getName().equals("onPlayBegan") && !mIsOpensdk) {
                        logHelperForPlayBegin();
                    }

                    // mEventListener is read on each call, so clearing it stops forwarding; every
                    // other method is passed through by reflection.
                    return (null != mEventListener) ? method.invoke(mEventListener, args) : null;
                }
            }));
        }
    }

    /**
     * The key is hidden in the log and passed unchanged to the native player when a handle exists.
     */
    public void setKey(String key) {
        Logger.i(TAG, "setKey key:***");
        if (null == mPlayWin) {
            Logger.e(TAG, "PlayWindow is null");
        } else {
            PlayManager playerManager = mPlayWin.playManager;
            if(playerManager == null)
            {
                Logger.e("LCOpenSDK VideoComponent", "mPlayerManager is null");
            }
            else
            {
                long handle = playerManager.nativeHandle;
                if(handle!=0)
                    PlayManager.setKey(key,handle);
            }
        }
    }

    /**
     * Prepares JSON parameters on a task thread and calls playInside directly, with no request tag
     * and no handler hop, so it runs on the task thread and its result cannot be dropped as stale.
     */
    public class PlayRunnable extends RunnableRest {
        public final String params;

        public PlayRunnable(String params) {
            this.params = params;
        }

        @Override
        public void run(long taskId) {
            RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
            BusinessManager businessManager = new BusinessManager();
            businessManager.createBusinessEntry("");
            businessManager.setupRestApi(config);
            String playerParamsJsonString = businessManager.prepareData(params);
            businessManager.teardownRestApi();
            businessManager.destroy();
            playInside(playerParamsJsonString);
        }
    }

    /**
     * Rebuilds the last token-mode session over MTS from mVideoParameter with a fresh device query
     * and default credentials when the device gives none. Its failures go straight to
     * mEventListener with mIndex and code 99, not through onPlayerResult, and the device id
     * doubles as the key.
     */
    public class RePlayLorrenoRunnable extends RunnableRest {
        @Override
        public void run(long taskId) {
            Device device = getDeviceStatus(mVideoParameter.getToken(), mVideoParameter.getDeviceID(), "");
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }

            if (!mErrorCode.equals("0")) {
                mEventListener.onPlayerResult(mIndex, mErrorCode, 99);
                return;
            }

            String devLoginName = device.getDevLoginName();
            String devLoginPassword = device.getDevLoginPassword();
            if (devLoginName.isEmpty() || devLoginPassword.isEmpty()) {
                devLoginName = "defaultuser";
                devLoginPassword = "<DEFAULT_DEVICE_PASSWORD>";
            }

            String appendUrl = "";
            // Play type 1 asks for "/real/<channel>/<mode>", type 3 for a seconds range and any
            // other type for the file, each with "/encrypt" added for encrypted devices.
            if (mVideoParameter.getPlayType() == 1) {
                appendUrl = "/real/" + mVideoParameter.getChannelID() + "/" + mVideoParameter.getBateMode();
                if (device.getEncryptType() != 0) {
                    appendUrl += "/encrypt";
                }
            } else if (mVideoParameter.getPlayType() == 3) {
                // Stored times are milliseconds; integer division turns 90500 into 90.
                long startTime = mVideoParameter.getStartTime() / 1000;
                long endTime = mVideoParameter.getEndTime() / 1000;
                String playTime = String.valueOf(startTime) + "-" + endTime;
                appendUrl = "/playback/" + mVideoParameter.getChannelID() + "/" + playTime;
                if (device.getEncryptType() != 0) {
                    appendUrl += "/encrypt";
                }
            } else {
                appendUrl = "/playback/" + mVideoParameter.getFileId();
                if (device.getEncryptType() != 0) {
                    appendUrl += "/encrypt";
                }
            }

            String playRtspUrl = getPlayAddress(appendUrl, mVideoParameter.getToken(), mVideoParameter.getDeviceID(), false);
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }

            if (playRtspUrl != null) {

                PlaybackRequest playerParam = null;
                // Real-time requests pass no times; playback requests add offset, speed 1, times
                // and file id.
                if (mVideoParameter.getPlayType() == 1) {
                    playerParam = new PlaybackRequest(mVideoParameter.getToken(),
                            playRtspUrl, devLoginName, devLoginPassword, device.getEncryptType(),
                            mVideoParameter.getDeviceID(), 0, mVideoParameter.getDeviceID(),
                            mVideoParameter.getChannelID(), mVideoParameter.getBateMode(), false);
                } else {
                    playerParam = new PlaybackRequest(mVideoParameter.getToken(),
                            playRtspUrl, devLoginName, devLoginPassword, device.getEncryptType(),
                            mVideoParameter.getDeviceID(), mVideoParameter.getOffsetTime(), false, 1,
                            mVideoParameter.getDeviceID(), mVideoParameter.getChannelID(),
                            mVideoParameter.getBateMode(), false, mVideoParameter.getStartTime(),
                            mVideoParameter.getEndTime(), mVideoParameter.getFileId());
                }
                playerParam.request.context = mContext;
                mPlayWin.startPlay(playerParam.toJson());
            }
            else
            {

                mEventListener.onPlayerResult(mIndex, mErrorCode, 99);

            }



        }
    }

    /**
     * Replays an easy4ip session through a NetSDK login instead of a URL. It requires parameters
     * and a successful earlier P2P lookup, queries the device, logs in with getNetsdk, plays
     * real-time or time playback on that login handle and subscribes an observer that reports code
     * "4" on disconnect. Other play types are not handled.
     */
    public class RePlayEasy4ipRunnable extends RunnableRest {
        @Override
        public void run(long taskId) {
            if (null == mVideoParameter) {
                Logger.e("RePlayEasy4ipRunnable", "Replay failed:[The videoParameter is null]");
                onPlayerResult("4", 99);
                return;
            }

            // Without a successful P2P port lookup the replay fails at once with code "4".
            if (!isGetp2pPortSuccess) {
                Logger.e("RePlayEasy4ipRunnable", "Get p2p Port failed");
                onPlayerResult("4", 99);
                return;
            }

            Device device = getDeviceStatus(mVideoParameter.getToken(), mVideoParameter.getDeviceID(), "");
            if (RunnableRest.getBreakPoint(taskId)) {
                return;
            }

            if (!mErrorCode.equals("0")) {
                mEventListener.onPlayerResult(mIndex, mErrorCode, 99);
                return;
            }

            String devLoginName = device.getDevLoginName();
            String devLoginPassword = device.getDevLoginPassword();
            if (devLoginName.isEmpty() || devLoginPassword.isEmpty()) {
                devLoginName = "defaultuser";
                devLoginPassword = "<DEFAULT_DEVICE_PASSWORD>";
            }

            if (mVideoParameter.getPlayType() == 1) {
                // A login handle of 0 means the login failed and is reported as code "3".
                long loginHandle = getNetsdk(mVideoParameter.getToken(), mVideoParameter.getDeviceID(), 0);
                // Cleared before the outcome is known, so a further replay needs a new successful
                // lookup; a second run after failure stops with code "4".
                isGetp2pPortSuccess = false;
                if (loginHandle != 0) {
                    PlaybackRequest playerParam;
                    playerParam = new PlaybackRequest(mVideoParameter.getToken(),
                            mVideoParameter.getChannelID(), mVideoParameter.getBateMode(), loginHandle,
                            mVideoParameter.getDeviceID(), devLoginName, devLoginPassword);

                    playerParam.request.context = mContext;
                    // A non-zero return from startPlay is reported as code "4".
                    int r = mPlayWin.startPlay(playerParam.toJson());
                    if (r != 0) {
                        Logger.e("RePlayEasy4ipRunnable", "play failed");
                        onPlayerResult("4", 99);
                    }

                    // onLoginResult is accepted and ignored; only a NetSDK disconnect is turned
                    // into a failure report.
                    loginObserver = new ILoginObserver() {
                        @Override
                        public int onLoginResult(int playerHandle, String devId, int errCode, int errType, String loginInfo) {
                            return 0;
                        }

                        @Override
                        public void onNetSDKDisconnect(String deviceId, int playerHandle) {
                            onPlayerResult("4", 99);
                        }
                    };
                    LoginListener.getInstance().subscribe(loginObserver, mVideoParameter.getDeviceID());
                } else {
                    onPlayerResult("3", 99);
                }
            } else if (mVideoParameter.getPlayType() == 3) {
                long loginHandle = getNetsdk(mVideoParameter.getToken(), mVideoParameter.getDeviceID(), 0);
                isGetp2pPortSuccess = false;
                if (loginHandle != 0) {
                    PlaybackRequest playerParam;
                    // Time playback over the login handle uses stream 1 and converts the stored
                    // millisecond times to seconds.
                    playerParam = new PlaybackRequest(mVideoParameter.getToken(),
                            mVideoParameter.getChannelID(), 1, loginHandle,
                            mVideoParameter.getDeviceID(), devLoginName, devLoginPassword, mVideoParameter.getStartTime() / 1000, mVideoParameter.getEndTime() / 1000, 0);
                    playerParam.request.context = mContext;
                    mPlayWin.startPlay(playerParam.toJson());

                    loginObserver = new ILoginObserver() {
                        @Override
                        public int onLoginResult(int playerHandle, String devId, int errCode, int errType, String loginInfo) {
                            return 0;
                        }

                        @Override
                        public void onNetSDKDisconnect(String deviceId, int playerHandle) {
                            onPlayerResult("4", 99);
                        }
                    };
                    LoginListener.getInstance().subscribe(loginObserver, mVideoParameter.getDeviceID());
                } else {
                    onPlayerResult("3", 99);
                }
            }
        }
    }

    /**
     * Repeats the last JSON request with isForceMts set, so BusinessManager prepares an MTS
     * address; the result goes through mBusinessHandler and playInside like a normal JSON play.
     */
    public class RePlayWithMtsRunnable extends RunnableRest {
        /**
         * Captured when the runnable is created, so the handler drops the result if a play or stop
         * happens before it arrives.
         */
        private final int tempTag = mPlayReqTag;

        @Override
        public void run(long taskId) {
            Logger.d(TAG, "RePlayWithMtsRunnable...");

            if (null == mVideoParameter) {
                Logger.e(TAG, "RePlayWithMtsRunnable failed:[The videoParameter is null]");
                onPlayerResult("4", 99);
                return;
            }

            RestApiConfig config = LCOpenSDK_RestApiParameter.getConfig();
            BusinessManager businessManager = new BusinessManager();
            businessManager.createBusinessEntry("");
            businessManager.setupRestApi(config);
            String json = "";
            String jsonString = mVideoParameter.getJsonString();
            try {
                JSONObject jsObj = new JSONObject(jsonString);
                String clsName = jsObj.getString("className");
                String strParamKey = "";
                // RTSP class names keep their options in rtspExtInfo and Http ones in httpExtInfo.
                if (clsName.equals("RTSPRTCamera") || clsName.equals("RTSPPBCamera")) {
                    strParamKey = "rtspExtInfo";
                } else if (clsName.equals("HttpRTCamera") || clsName.equals("HttpPBCamera")) {
                    strParamKey = "httpExtInfo";
                }
                // For any other class name the key is empty, the lookup throws, json stays empty,
                // and playInside later fails to parse it and only prints the stack trace.
                jsObj.getJSONObject(clsName).getJSONObject(strParamKey).put("isForceMts", true);

                json = businessManager.prepareData(jsObj.toString());
                businessManager.teardownRestApi();
                businessManager.destroy();
            } catch (JSONException e) {
                businessManager.teardownRestApi();
                businessManager.destroy();
                e.printStackTrace();
            }

            Message msg = new Message();
            msg.obj = json;
            msg.what = PLAYER_TYPE_PLAYER;
            msg.arg1 = tempTag;

            mBusinessHandler.sendMessage(msg);
        }
    }

    /**
     * JSON-mode rule for replaying over MTS. Codes "99" and "503007" always qualify, and "3" and
     * "401000" qualify unless the player was told to raise P2P auth errors; the session must also
     * have started on a P2P address and the type must be 0 or 5. Example: code "3", type 0, auth
     * errors not raised and a P2P start give true.
     */
    private boolean isReplayWithMts(Object code, Object type) {
        Logger.d(TAG, "isReplayWithMts code: " + code + ", type:" + type);

        if (mVideoParameter == null) {
            Logger.e(TAG, "[The videoParameter is null]");
            return false;
        }

        // The reason is logged before the decision, so known codes are reported even when no
        // replay follows.
        logHelperForWhyMts(code);

        boolean isReason = false;
        if (code.equals("99") || code.equals("503007")) {
            isReason = true;
        }
        if (code.equals("3") || code.equals("401000")) {
            isReason = !mVideoParameter.isThrowP2PAuthErr();
        }

        // if the pre play was get p2p url
        Object obj = mVideoParameter.getIsP2pUrl();
        if (((boolean)obj) && ((int)type == 0 || (int)type == 5) && isReason) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Easy4ip rule: platforms 0 and 1 replay on any code except "4".
     */
    private boolean isEasy4ipReplayWithMts(Object code) {
        if (null != mVideoParameter &&
                (mVideoParameter.getPlatForm() == 0
                        || mVideoParameter.getPlatForm() == 1) &&
                !code.equals("4")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Platform 2 to 4 rule: code "99" with type 0 and "503007" with type 5 qualify; "3" with type
     * 0 and "401000" with type 5 qualify unless P2P auth errors are raised.
     */
    private boolean isLcReplayWithMts(Object code, Object type) {
        if (mVideoParameter == null) {
            Logger.e(TAG, "[The videoParameter is null]");
            return false;
        }

        boolean isReason = false;
        if ((code.equals("99") && type.equals(0))
                || (code.equals("503007") && type.equals(5))) {
            isReason = true;
        }
        if ((code.equals("3") && type.equals(0))
                || (code.equals("401000") && type.equals(5))) {
            isReason = !mVideoParameter.isThrowP2PAuthErr();
        }

        if ((mVideoParameter.getPlatForm() == 2
                || mVideoParameter.getPlatForm() == 3
                || mVideoParameter.getPlatForm() == 4)
                && isReason) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True for code "120000" with type 0 when parameters exist, or for code "130000" with type 5.
     */
    private boolean isAhReplayWithMts(Object code, Object type) {
        return (null != mVideoParameter
                && code.equals("120000") && type.equals(0))
                || (code.equals("130000") && type.equals(5));
    }

    /**
     * Replays the last token-mode request with force-MTS set: real-time and file playback go back
     * through their public entry points, which carry the flag forward, while time playback queues
     * its task directly with isForceMts true.
     */
    private void lcReplay() {
        Logger.d(TAG, "lcReplay.");
        if (null == mVideoParameter) {
            Logger.e(TAG, "[The videoParameter is null]");
            return;
        }

        mVideoParameter.setForceMts(true);

        if (mVideoParameter.getPlayType() == 1) {
            playRtspReal(mVideoParameter.getToken(), mVideoParameter.getDeviceID(), mVideoParameter.getEncryptKey(), mVideoParameter.getChannelID(), mVideoParameter.getBateMode(), mVideoParameter.isOpt());
        } else if (mVideoParameter.getPlayType() == 2) {
            playRtspPlayback(mVideoParameter.getToken(), mVideoParameter.getDeviceID(), mVideoParameter.getChannelID(),
                    mVideoParameter.getEncryptKey(), mVideoParameter.getFileId(), mVideoParameter.getStartTime(), mVideoParameter.getEndTime(), mVideoParameter.getOffsetTime(), mVideoParameter.isOpt());
        } else if (mVideoParameter.getPlayType() == 3) {
            // This branch does not rebuild mVideoParameter, so the stored request keeps its
            // values.
            mContext = generateContext();
            mPlayWin.show();
            RunnableRest.addTask(new PlayBackByTimeRunnable(mVideoParameter.getToken(), mVideoParameter.getDeviceID(), mVideoParameter.getEncryptKey(),
                    mVideoParameter.getChannelID(), mVideoParameter.getStartTime(), mVideoParameter.getEndTime(), mVideoParameter.isOpt(), true), mPlayWin.playManager + "PlayWindow", 1, 0);
        }
    }

    /**
     * Replays after an AH decrypt error with isAhReplay set on the current parameters, which makes
     * the new task skip the AH lookup; only play types 1 and 2 are replayed.
     */
    public void ahReplay() {
        Logger.d(TAG, "LCOpenSDK_PlayWindow ahReplay");

        if (mVideoParameter.getPlayType() == 1) {
            mVideoParameter.setAhReplay(true);
            Logger.d(TAG, "real replay routing new[PlayRealRunnable] when AH Decrypt error!");
            RunnableRest.addTask(new PlayRealRunnable(mVideoParameter.getToken(),
                            mVideoParameter.getDeviceID(), mVideoParameter.getEncryptKey(),
                            mVideoParameter.getChannelID(), mVideoParameter.getBateMode(), mVideoParameter.isOpt(), mVideoParameter.isForceMts()),
                    mPlayWin.playManager + "PlayWindow", 1, 0);
        } else if (mVideoParameter.getPlayType() == 2) {
            mVideoParameter.setAhReplay(true);
            Logger.d(TAG, "playBack replay routing new[PlayBackRunnable] when AH Decrypt error!");
            RunnableRest.addTask(new PlayBackRunnable(mVideoParameter.getToken(),
                            mVideoParameter.getDeviceID(), mVideoParameter.getChannelID(),
                            mVideoParameter.getEncryptKey(), mVideoParameter.getFileId(),
                            mVideoParameter.getStartTime(), mVideoParameter.getEndTime(),
                            mVideoParameter.getOffsetTime(), mVideoParameter.isOpt(),
                            mVideoParameter.isForceMts()),
                    mPlayWin.playManager + "PlayWindow", 1, 0);
        }
    }

    /**
     * Brother counterpart of playInside: a prepared result with code "0" gets the session label
     * and fixed options, sets the stream mode from isP2pUrl, and creates and starts the brother
     * player; any other code is reported with its type.
     */
    private void playBroInside(String playerParamsJsonString) {
        try {
            JSONObject obj = new JSONObject(playerParamsJsonString);
            if (obj.getString("code").equals("0")) {
                obj.put("context", mContext);
                // Large-picture adjustment is turned off for the brother player only; playInside
                // does not set it.
                obj.put("useMiniMemory", false);
                obj.put("isEnableLargePicAdjustment", false);
                obj.put("streamSaveDirectory", LCOpenSDK_Utils.getStreamSaveDirectory());

                if (obj.toString().contains("isP2pUrl")) {
                    mVideoParameter.setIsP2pUrl(obj.getJSONObject(obj.getString("className")).getBoolean("isP2pUrl"));
                }

                if (mVideoParameter.getIsP2pUrl()) {
                    mCurPlayProtocolType = 1;
                } else {
                    mCurPlayProtocolType = 2;
                }

                Logger.d(TAG, "playParam: ");

                String playParams = obj.toString();
                PlayManager playerManager = mPlayWin.playManager;
                if(playerManager != null) {
                    long handle = playerManager.nativeHandle;
                    if(handle != 0)
                        PlayManager.createBroPlayer(playParams, handle);
                    handle = mPlayWin.playManager.nativeHandle;
                    if(handle != 0)
                        PlayManager.playBroAsync(handle);
                }
            } else {
                onPlayerResult(obj.getString("code"), obj.getInt("type"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the handler thread with the prepared parameters. Code "0" adds the session label,
     * memory option and stream save directory, records whether the address is P2P, copies the P2P
     * auth-error flag for RTSP and Http classes, then creates and starts the player; any other
     * code is reported with its type.
     */
    private void playInside(String playerParamsJsonString) {
        try {
            JSONObject obj = new JSONObject(playerParamsJsonString);
            if (obj.getString("code").equals("0")) {
                obj.put("context", mContext);
                obj.put("useMiniMemory", false);
                obj.put("streamSaveDirectory", LCOpenSDK_Utils.getStreamSaveDirectory());

                // The whole text is searched for the key, but the value is read from the object
                // named by className.
                if (obj.toString().contains("isP2pUrl")) {
                    mVideoParameter.setIsP2pUrl(obj.getJSONObject(obj.getString("className")).getBoolean("isP2pUrl"));
                }

                if (mVideoParameter.getIsP2pUrl()) {
                    mCurPlayProtocolType = 1;
                } else {
                    mCurPlayProtocolType = 2;
                }

                // isThrowP2PAuthErr is read from the top level and later decides whether auth
                // codes may trigger an MTS replay.
                if (obj.getString("className").contains("RTSP") || obj.getString("className").contains("Http")) {
                    if (obj.has("isThrowP2PAuthErr")) {
                        mVideoParameter.setThrowP2PAuthErr(obj.getBoolean("isThrowP2PAuthErr"));
                    }
                }

                Logger.d(TAG, "playParam: ");

                String playParams = obj.toString();
                PlayManager playerManager = mPlayWin.playManager;
                if(playerManager != null) {
                    long handle = playerManager.nativeHandle;
                    if(handle != 0)
                        PlayManager.createPlayer(playParams, handle);
                    // The handle is read again between createPlayer and playAsync.
                    handle = mPlayWin.playManager.nativeHandle;
                    if(handle != 0)
                        PlayManager.playAsync(handle);
                }
            } else {
                onPlayerResult(obj.getString("code"), obj.getInt("type"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * False without a PlayManager or handle.
     */
    public boolean switcherPlayer(boolean hasAudio,boolean enable){
        Logger.d(TAG, "switchPlayer: " + hasAudio + "," +enable);
        boolean ret= false;
        PlayManager playerManager = mPlayWin.playManager;
        if(playerManager!=null) {
            long handle = playerManager.nativeHandle;
            if(handle!=0)
                ret = PlayManager.switchPlayer(hasAudio,enable,handle);
        }
        return ret;
    }


    /**
     * Blanks psk and pwd on the object named by className, and pwd inside loginExtInfo when
     * present, for logging; put adds the keys when they were absent.
     */
    private String getSafeJsonString(String playerParamsJsonString) {
        String ret = playerParamsJsonString;
        try {
            JSONObject jsObj = new JSONObject(ret);
            String clsName = jsObj.getString("className");
            jsObj.getJSONObject(clsName).put("psk", "");
            jsObj.getJSONObject(clsName).put("pwd", "");
            JSONObject loginExtInfo = jsObj.getJSONObject(clsName).optJSONObject("loginExtInfo");
            if (null != loginExtInfo) {
                loginExtInfo.put("pwd", "");
            }
            ret = jsObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Synchronizing on the window lets events from the worker, task and handler threads reach the
     * listener one at a time.
     */
    private void onProgressStatus(String content) {
        synchronized (this) {
            if (mEventListener != null) {
                mEventListener.onProgressStatus(mIndex, content);
            }
        }
    }

}
