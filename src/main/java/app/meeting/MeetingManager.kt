/*
 * Connects the app to a SIP server for voice calls and handles the call events that the SIP module
 * reports back. connectPOC loops until the server port is fetched and SipAdapterImpl has a config,
 * then registers this object as listener and callback. For an incoming call, onVtCallInvite starts
 * an RTP AudioTalker, and its PlaySoundListener later decides whether to answer. Outgoing calls
 * are tracked through startCallReq, ringInfo and answerInfo. hangupInvite and stopCall tear down
 * the two kinds of call and clear that state while holding this object's monitor. The configured
 * mode (2 or 3) decides which fields build each request and which teardown request is sent.
 */
package app.meeting

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.core.AppGlobals
import app.meeting.api.MeetingApi
import app.meeting.talk.PlaySoundListener
import app.meeting.talk.TalkState
import app.util.KotlinHelpersKt
import app.util.KotlinHelpersKt.getLocalIpAddress as getLocalIp
import com.android.dahua.dhplaycomponent.audiotalk.AudioTalker
import com.android.dahua.dhplaycomponent.audiotalk.param.RTPOUDPTalk
import com.android.dahua.dhplaycomponent.audiotalk.param.inner.RtpoudpTalkParam
import com.talberel.business.adapter.SipModuleImp
import com.talberel.mptcore.entity.Result
import net.NetClient
import com.talberel.wtrmodule.R
import com.talberel.wtrmodule.entity.SipServerPort
import com.talberel.wtrmodule.sip.SipAdapterImpl
import com.google.gson.Gson
import com.mm.dahua.sipbaseadaptermodule.bean.CancelVtCallReq
import com.mm.dahua.sipbaseadaptermodule.bean.InviteVtCallReq
import com.mm.dahua.sipbaseadaptermodule.bean.InviteVtCallResp
import com.mm.dahua.sipbaseadaptermodule.bean.RejectVtCallReq
import com.mm.dahua.sipbaseadaptermodule.bean.StartVtCallReq
import com.mm.dahua.sipbaseadaptermodule.bean.StartVtCallResp
import com.mm.dahua.sipbaseadaptermodule.bean.StopVtCallReq
import com.mm.dahua.sipbaseadaptermodule.info.AnswerNotifyInfo
import com.mm.dahua.sipbaseadaptermodule.info.ByteVtCallInfo
import com.mm.dahua.sipbaseadaptermodule.info.LiveStreamInfo
import com.mm.dahua.sipbaseadaptermodule.info.RingNotifyInfo
import com.mm.dahua.sipbaseadaptermodule.info.VtCallNotifyInfo
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sip.adapter.VtCallCallback
import sip.adapter.VtCallListener

/**
 * POC信息管理类
 */
@SuppressLint("StaticFieldLeak")
object MeetingManager : VtCallCallback, VtCallListener, CoroutineScope {
    /**
     * Must be set before connectPOC runs or a canceled answered call vibrates. Being lateinit, it
     * throws if read while unset.
     */
    lateinit var mContext: Context
    /**
     * A non-null value means an incoming call is in progress, so stopCall refuses to act.
     * hangupInvite clears it together with inviteResp.
     */
    var incomingCall: VtCallNotifyInfo? = null  //来电信息
    /**
     * Set only when acceptInvite answers the call. hangupInvite uses its null state to choose
     * between rejecting the call and stopping or canceling it.
     */
    var inviteResp: InviteVtCallResp? = null  //响应
    /**
     * Its cid is matched against the callId of ring and answer notifications. A cid of -1 lets the
     * first ring notification supply the id.
     */
    var startCallReq: StartVtCallReq? = null  //主动发起的呼叫请求
    var startCallResp: StartVtCallResp? = null //主动发起的呼叫响应
    /**
     * stopCall takes its callId from answerInfo if it is set, otherwise from ringInfo.
     */
    var ringInfo: RingNotifyInfo? = null  //发起的呼叫状态通知
    var answerInfo: AnswerNotifyInfo? = null  //发起的呼叫被接听通知

    val instance: MeetingManager get() = this

    /**
     * The value is read and written by callbacks and coroutines without the lock. Toasts are shown
     * only when the value changes, so repeated offline or fail events show one toast.
     */
    @Volatile
    var connectionState = -1  // -1未初始化 0未连接  1已注册
    /**
     * Stays at 5080 when the server returns an empty servicePort.
     */
    var sipPort = 5080
    /**
     * Holds the latest connection loop. All access goes through the object monitor.
     */
    private var connectJob: Job? = null

    //POC邀请
    override fun onVtCallInvite(info: VtCallNotifyInfo) {
        Log.e("MeetingManager", "onVtCallInvite =====> 来电")
        // Stored before the lambda is built, so acceptInvite can see whether hangupInvite has
        // cleared it since.
        this.incomingCall = info

        //接听函数
        val acceptInvite: (Boolean) -> Unit = { isSuccess ->
            if (!isSuccess || incomingCall == null) {
                // Either the answer failed or the call was already hung up, so the audio stops
                // instead of the call being accepted.
                TalkState.stopAll()
            } else {
                // This is the same monitor that hangupInvite and stopCall use, so accepting a call
                // and hanging it up cannot interleave.
                synchronized(this@MeetingManager) {
                    Log.e("MeetingManager", "acceptInvite =====> 接听")
                    inviteResp = InviteVtCallResp()

                    val req = InviteVtCallReq()
                    // Parsed stream data is preferred. Gson returns null for null or empty input,
                    // and then the flat fields of info are used instead.
                    val liveStreamInfo = Gson().fromJson(
                        info.liveStreamInfo, LiveStreamInfo::class.java
                    )
                    if (liveStreamInfo != null) {
                        req.userId = liveStreamInfo.deviceID
                        req.callType = 1
                        req.audioType = 1
                        req.audioBit = 8
                        req.sampleRate = 16000
                        req.strRtpServIP = liveStreamInfo.sendStreamIP
                        req.rtpAPort = liveStreamInfo.sendAudioStreamPort
                        req.rtpVPort = liveStreamInfo.sendVideoStreamPort

                        req.callId = liveStreamInfo.cid
                        req.dlgId = liveStreamInfo.did
                        req.tid = liveStreamInfo.tid
                    } else {
                        req.userId = info.userId
                        req.callType = info.callType
                        req.audioType = info.audioType
                        req.audioBit = info.audioBit
                        req.sampleRate = info.sampleRate
                        req.strRtpServIP = info.rtpServerIP
                        req.rtpAPort = info.rtpAPort
                        req.rtpVPort = info.rtpVPort

                        req.callId = info.callId
                        req.dlgId = info.dlgId
                        req.tid = info.tid
                    }

                    // The handle is -1 when no config exists, otherwise the result of
                    // inviteVtCall. hangupInvite compares the handle with 0 to choose its teardown
                    // request.
                    info.handle =
                        if (SipAdapterImpl.getInstance().config == null) -1 else SipModuleImp.getInstance()
                            .inviteVtCall(req, inviteResp)
                }
            }
        }

        // Any previous talk is stopped first, so TalkState holds only the new talker.
        TalkState.stopAll()
        //开始对讲
        val param = RtpoudpTalkParam()
        // Mode 2 copies flat fields and mode 3 copies parsed stream data. For any other mode, or
        // when mode 3 parses to null, param keeps its defaults.
        when (SipAdapterImpl.getInstance().config.mode) {
            2 -> {
                param.serverIp = info.rtpServerIP
                param.port = info.rtpAPort
                param.encodeType = 7
                param.packType = 3
                param.sampleDepth = info.audioBit
                param.sampleRate = info.sampleRate
                param.userId = info.userId
                param.localIp = getLocalIp(AppGlobals.mAppContext)
                param.callId = info.callId
                param.dlgId = info.dlgId
                param.callType = info.callType
                param.tId = info.tid
                param.vPort = info.rtpVPort
            }
            3 -> {
                val liveStreamInfo = Gson().fromJson(
                    info.liveStreamInfo,
                    LiveStreamInfo::class.java
                )
                if (liveStreamInfo != null) {
                    param.serverIp = liveStreamInfo.sendStreamIP
                    param.port = liveStreamInfo.sendAudioStreamPort
                    param.encodeType = 7
                    param.packType = 3
                    param.sampleDepth = 16
                    param.sampleRate = 16000
                    param.userId = liveStreamInfo.deviceID
                    param.localIp = getLocalIp(AppGlobals.mAppContext)
                    param.callId = liveStreamInfo.cid
                    param.dlgId = liveStreamInfo.did
                    param.callType = 2
                    param.tId = liveStreamInfo.tid
                    param.vPort = liveStreamInfo.sendVideoStreamPort
                }
            }
        }
        val audioTalk = RTPOUDPTalk(param)
        val audioTalker2 = AudioTalker(audioTalk)
        // Answering is not done here. acceptInvite is handed to PlaySoundListener along with info.
        audioTalker2.setListener(PlaySoundListener(acceptInvite, info))
        TalkState.audioTalker = audioTalker2
        TalkState.audioTalker?.startTalk()
    }

    //SIP服务器注册失败
    override fun onRegisterFail() {
        Log.d("MeetingManager", "onRegisterFail")
        // A toast is shown unless the state is already 0. Then connectPOC cancels any running loop
        // and starts a new one.
        if (connectionState != 0) {
            showFailTip()
        }
        connectPOC()
    }

    override fun onStopCallRequest() {
        stopCall()
    }

    //POC呼叫被接听
    override fun answeredCall(info: AnswerNotifyInfo) {
        Log.e("MeetingManager", "answeredCall =====> 发起呼叫，对方接听")
        // An answer with no matching outgoing request is treated as stale, and that call is
        // canceled by its id.
        if (startCallReq == null || info.callId != startCallReq?.cid) {
            stopCallById(info.callId)
        } else {
            answerInfo = info
            // Runs on this object's Default-dispatcher scope, so the callback returns right away.
            launch {
                answerCall(info)
            }
        }
    }

    //SIP服务器注册成功
    override fun onScsOnLine() {
        Log.d("MeetingManager", "onScsOnLine")
        if (connectionState != 1) {
            connectionState = 1
            // A Toast must be shown on the main thread.
            launch(Dispatchers.Main) {
                Toast.makeText(
                    AppGlobals.mAppContext, R.string.wtr_poc_regist_success, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    //呼叫状态通知（振铃）
    override fun ringCall(info: RingNotifyInfo) {
        // Three cases. If startCallReq is null, cid is null, which is not -1, so the call stops.
        // If cid is 5 and callId is 7, the call stops. If cid is -1 and callId is 7, ringInfo is
        // stored and cid becomes 7.
        if (startCallReq == null || info.callId != startCallReq?.cid) {
            if (startCallReq?.cid != -1) {
                Log.e("MeetingManager", "ringCall =====> 本地已挂断")
                stopCallById(info.callId)
                return
            }
        }
        ringInfo = info
        startCallReq?.cid = info.callId
    }

    //呼叫取消通知
    override fun onCallCanceled(info: ByteVtCallInfo?) {
        // Any incoming call is dropped first. The callerId is then compared as a string with the
        // outgoing cid.
        this.hangupInvite()
        if (startCallReq == null
            || startCallReq!!.cid.toString() != info!!.callerId
        ) {
            // Throws if info is null or if callerId is not a number.
            val callId = info!!.callerId.toInt()
            stopCallById(callId)
        } else {
            // Read before stopCall clears answerInfo, so the device vibrates only if the outgoing
            // call had been answered.
            val readyToPick = answerInfo != null
            stopCall()

            if (readyToPick) {
                val vibrator = mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and later, VibrationEffect is required. Both branches vibrate for
                    // 500 ms.
                    vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(500)
                }
            }
        }
    }

    //SIP服务器注册断开
    override fun onScsOffLine() {
        Log.d("MeetingManager", "onScsOffLine")
        if (connectionState != 0) {
            // Going offline sets state 0, then both the incoming call and the outgoing call are
            // torn down.
            connectionState = 0
            showFailTip()
        }
        this.hangupInvite()
        stopCall()
    }

    //获取POC端口并配置SIP，失败时每15秒重试，完成后注册监听
    fun connectPOC() {
        // Cancels the previous loop so only one connection attempt runs at a time.
        cancelConnectJob()
        val job = launch {
            // Makes sure the fail toast appears once per loop, not on every retry.
            var isFail = false
            // If a config already exists, the body is skipped and only the registration steps run.
            while (SipAdapterImpl.getInstance().config == null) {
                Log.d("MeetingManager", "connectPOC")
                val result = NetClient.safeApiCall {  //获取POC端口
                    MeetingApi.getService().querySipServerPort("DA_POC")
                }

                // Any result other than Success, such as an error from safeApiCall, is retried
                // after 15 seconds.
                if (result !is Result.Success<SipServerPort>) {
                    Log.e("MeetingManager", "connectPOC =====> 获取POC端口失败")
                    if (!isFail) {
                        showFailTip()
                        isFail = true
                    }
                    delay(15000)
                } else {
                    if (!TextUtils.isEmpty(result.data.servicePort)) {
                        // toInt throws on a non-numeric port, which ends this coroutine.
                        sipPort = result.data.servicePort!!.toInt()
                    }
                    val pocId: String? = AppGlobals.loginSession.user?.pocId
                    // The stored POC password is decrypted with the session's local private key
                    // before it is passed to setConfig.
                    val key: String = KotlinHelpersKt.decryptRsaPrivate(
                        AppGlobals.loginSession.user?.pocPassword,
                        AppGlobals.loginSession.localPrivateKey
                    )
                    val sipIp: String? = AppGlobals.loginSession.ip
                    SipAdapterImpl.getInstance().setConfig(
                        mContext,
                        pocId,
                        key,
                        sipIp,
                        sipPort
                    )
                    break
                }
            }
            // Config is checked again before each step, so nothing is registered while it is still
            // null. reset is called only after the listener and callback are set.
            if (SipAdapterImpl.getInstance().config != null) {
                SipModuleImp.getInstance().delegate?.setListener(this@MeetingManager)
            }
            if (SipAdapterImpl.getInstance().config != null) {
                SipModuleImp.getInstance().delegate?.setCallback(this@MeetingManager)
            }
            if (SipAdapterImpl.getInstance().config != null) {
                SipModuleImp.getInstance().reset()
            }
        }
        // The assignment happens after launch has returned, so the job may already be running by
        // then.
        synchronized(this) {
            connectJob = job
        }
    }

    //挂断INVITE来电
    fun hangupInvite() {
        synchronized(this) {
            Log.e("MeetingManager", "hangupInvite =====> 挂断来电")
            // Returns early when there is no incoming call, so the teardown below never sends a
            // request for an absent call.
            if (incomingCall == null) return

            TalkState.stopAll()
            when (SipAdapterImpl.getInstance().config.mode) {
                2 -> {
                    // Mode 2 rejects an unanswered call with its ids. An answered call is stopped
                    // using the session ids and handle from inviteResp.
                    if (inviteResp == null || incomingCall!!.handle == 0L) {
                        val rejReq = RejectVtCallReq()
                        rejReq.callId = incomingCall!!.callId
                        rejReq.userId = incomingCall!!.userId
                        rejReq.dlgId = incomingCall!!.dlgId
                        rejReq.settId(incomingCall!!.tid)
                        SipAdapterImpl.getInstance().rejectVtCall(rejReq)
                    } else {
                        val req2 = StopVtCallReq()
                        req2.userId = incomingCall?.userId
                        req2.audioSessionId = inviteResp!!.audioSessionID
                        req2.videoSessionId = inviteResp!!.videoSessionID
                        req2.callId = incomingCall!!.callId
                        req2.dlgId = incomingCall!!.dlgId
                        req2.handle = inviteResp!!.handle
                        //挂断
                        if (SipAdapterImpl.getInstance().config != null) {
                            SipModuleImp.getInstance().stopVtCall(req2)
                        }
                    }
                }
                3 -> {
                    // Mode 3 identifies the call by callId only, rejecting it if unanswered and
                    // canceling it if answered.
                    if (inviteResp == null || incomingCall!!.handle == 0L) {
                        val req4 = RejectVtCallReq()
                        req4.callId = incomingCall!!.callId
                        SipAdapterImpl.getInstance().rejectVtCall(req4)
                    } else {
                        val req3 = CancelVtCallReq()
                        req3.callId = incomingCall!!.callId
                        SipAdapterImpl.getInstance().cancelVtCall(req3)
                    }
                }
            }
            // Cleared in every mode, including modes that send nothing.
            incomingCall = null
            inviteResp = null
        }
    }

    private fun showFailTip() {
        launch(Dispatchers.Main) {
            Toast.makeText(
                AppGlobals.mAppContext, R.string.wtr_poc_regist_fail, Toast.LENGTH_SHORT
            ).show()
        }
    }

    //挂断主动呼叫
    fun stopCall() {
        synchronized(this) {
            // An active incoming call takes priority, and the outgoing state is left untouched.
            if (incomingCall != null) {
                Log.e("MeetingManager", "stopCall =====> 正在接听来电，无法挂断")
                return
            }
            if (startCallReq == null && ringInfo == null && answerInfo == null) {
                Log.e("MeetingManager", "stopCall =====> 没有发起呼叫，无法挂断")
                return
            }
            Log.e("MeetingManager", "stopCall =====> 停止呼叫")
            TalkState.stopAll()
            // Stays 0 when only startCallReq exists, because no ring or answer has supplied an id
            // yet.
            var callId = 0
            if (answerInfo != null) {
                callId = answerInfo!!.callId
            } else if (ringInfo != null) {
                callId = ringInfo!!.callId
            }
            stopCallById(callId)
            // The request and notifications are cleared only after the cancel has been sent.
            startCallReq = null
            startCallResp = null
            ringInfo = null
            answerInfo = null
        }
    }

    fun stopCallById(callId: Int) {
        Log.e("MeetingManager", "stopCallById =====> 停止呼叫 $callId")
        // Only mode 3 sends a cancel request. In other modes this only logs.
        when (SipAdapterImpl.getInstance().config.mode) {
            3 -> {
                val req = CancelVtCallReq()
                req.callId = callId
                SipAdapterImpl.getInstance().cancelVtCall(req)
            }
        }
    }

    private fun cancelConnectJob() {
        synchronized(this) {
            // Only an active job is canceled and dropped. A finished job's reference stays until
            // the next launch replaces it.
            if (connectJob != null && connectJob!!.isActive) {
                connectJob!!.cancel()
                connectJob = null
            }
        }
    }

    /**
     * The context holds no Job, so each launch creates an independent coroutine on
     * Dispatchers.Default.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default
}
