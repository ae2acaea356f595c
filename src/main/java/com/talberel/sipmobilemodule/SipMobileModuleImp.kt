/*
 * Adapts SipComponent to the VtCallService interface and also receives SipComponent's ISipListener
 * callbacks. initialize builds SipMobileServerInfo, sends it to the component as JSON and
 * registers this object as its listener, so no SIP events arrive here before a non-null
 * initialize. reset starts and registers the component; release and disconnect stop it, and
 * disconnect also destroys it. Call-control methods translate requests into component calls under
 * the instance lock. Incoming SIP events fan out to two lists: vtCallListeners gets call events
 * and registration failures, and registerListeners gets online and offline state.
 */
package com.talberel.sipmobilemodule

import android.content.Context
import app.session.SessionMap
import sip.adapter.VtCallCallback
import sip.adapter.VtCallListener
import sip.adapter.VtCallSession
import com.talberel.sipmobilemodule.bean.SipMessageInfo
import com.talberel.sipmobilemodule.bean.SipMobileServerInfo
import com.google.gson.Gson
import com.google.gson.JsonParseException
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
import com.mm.dahua.sipbaseadaptermodule.info.SipServerInfo
import com.mm.dahua.sipbaseadaptermodule.info.VtCallNotifyInfo
import com.mm.sipStack.ISipListener
import com.mm.sipStack.SipComponent
import sip.vtcall.VtCallService

/**
 * Description: sip终端组件实现接口
 */
class SipMobileModuleImp : VtCallService, ISipListener {
    val tag: String = this.javaClass.simpleName

    /**
     * Filled by setCallback; receives call-progress events and the registration failure from
     * onRegisterResult.
     */
    val vtCallListeners: MutableList<VtCallCallback> = ArrayList()
    /**
     * Filled by setListener; receives online and offline changes from onRegisterStatus.
     */
    val registerListeners: MutableList<VtCallListener> = ArrayList()

    /**
     * Each instance owns its own component, and the instance getter creates a new object on every
     * access, so two getter results never share SIP state.
     */
    val sipComponent: SipComponent = SipComponent()

    companion object {
        // Compiled into the class's static initializer, so the native libraries load in the listed
        // order before any instance exists. A missing library throws UnsatisfiedLinkError and
        // leaves the class unusable.
        init {
            System.loadLibrary("gnustl_shared")
            System.loadLibrary("CommonSDK")
            System.loadLibrary("DPRTSPSDK")
            System.loadLibrary("RtpOUdpStream")
            System.loadLibrary("SipStackComponent")
        }
        //每次获取新的SipMobileModuleImp对象
        @JvmStatic
        val instance : SipMobileModuleImp
            get() = SipMobileModuleImp()
    }

    //关闭呼叫
    override fun cancelVtCall(cancelVtCallReq: CancelVtCallReq): Long {
        // Locking on the instance serializes call control with the @Synchronized lifecycle
        // methods. The result is 1L whatever the component does.
        synchronized(this@SipMobileModuleImp) {
            sipComponent.hangUpCallingWithCid(cancelVtCallReq.callId)
            return 1L
        }
    }

    //获取组件内部会话位图
    override fun getSession(): VtCallSession {
        // Builds a new SessionMap on every call, so nothing stored in one result is seen through
        // the next.
        return SessionMap()
    }

    //取消呼叫
    override fun rejectVtCall(rejectVtCallReq: RejectVtCallReq): Long {
        synchronized(this@SipMobileModuleImp) {
            // A dlgId of 0 selects rejectDisturbWithCid; any other value, such as 5, selects
            // rejectNoAuthWithCid for the same callId.
            if (rejectVtCallReq.dlgId == 0) {
                sipComponent.rejectDisturbWithCid(rejectVtCallReq.callId)
            } else {
                sipComponent.rejectNoAuthWithCid(rejectVtCallReq.callId)
            }
            return 1L
        }
    }

    //呼叫设备
    override fun startVtCall(startVtCallReq: StartVtCallReq, resp: StartVtCallResp?): Long {
        synchronized(this@SipMobileModuleImp) {
            // Only userId is dialed and resp is left untouched. The transfer redial thread also
            // calls this with the new device's ID.
            sipComponent.callingWithPhoneNumber(startVtCallReq.userId)
            return 1L
        }
    }

    //注册sip终端的监听
    override fun setListener(listener: VtCallListener?) {
        if (listener == null) return
        // Duplicates are matched with equals, so a listener added twice is notified once per
        // event.
        if (!registerListeners.contains(listener!!)) {
            registerListeners.add(listener!!)
        }
    }

    //初始化sip负载
    @Synchronized
    override fun initialize(context: Context?, sipServerInfo: SipServerInfo?): Int {
        // With a null sipServerInfo nothing is configured, no SIP listener is attached, and 1 is
        // still returned.
        var loginInfo : SipMobileServerInfo = SipMobileServerInfo()
        if (sipServerInfo != null) {
            loginInfo.account = sipServerInfo.callNumber
            loginInfo.primarySipServer = sipServerInfo.sipIP
            loginInfo.serverSipPort = sipServerInfo.sipPort
            loginInfo.localSipPort = sipServerInfo.localPort
            loginInfo.userAgent = "MPT-APP"
            // The one heartbeat value sets both the expire time and the keep-alive time.
            loginInfo.expireTime = sipServerInfo.heartBeatDuration
            loginInfo.keepAliveTime = sipServerInfo.heartBeatDuration
            loginInfo.password = sipServerInfo.password
            // localIp is never assigned here, so it is serialized with its default empty value.
            var proxyInfo : String = Gson().toJson(loginInfo)
            sipComponent.setSipProxyInfo(proxyInfo)
            // Without this step none of the on* callbacks below are ever invoked.
            sipComponent.setSipListener(this)
            sipComponent.setMobileLogLevel(1, "MPT-POC")
        }
        return 1
    }

    //终端组件的内部资源进行释放用于终端组件的重新启动
    @Synchronized
    override fun release() {
        // Unlike disconnect, this does not destroy the component, so reset can start it again.
        sipComponent.unRegister()
        sipComponent.stop()
    }

    //回调呼叫结果给用户端(坐席)
    override fun inviteVtCall(inviteVtCallReq: InviteVtCallReq, resp: InviteVtCallResp?): Long {
        synchronized(this@SipMobileModuleImp) {
            sipComponent.acceptCallingWithCid(inviteVtCallReq.callId)
            return 1L
        }
    }

    //启动sip终端并重新注册
    @Synchronized
    override fun reset() {
        // The component must be running before registration starts; the registration outcome
        // arrives later through onRegisterResult and onRegisterStatus.
        sipComponent.start()
        sipComponent.startRegister()
    }

    //注册主叫的回调
    override fun setCallback(callback: VtCallCallback?) {
        if (callback == null) return
        // A callback already in the list is skipped, which prevents duplicate event delivery.
        if (!vtCallListeners.contains(callback)) {
            vtCallListeners.add(callback)
        }
    }

    /**
     * Description: sip终端组件内部资源销毁
     */
    @Synchronized
    override fun disconnect() {
        sipComponent.unRegister()
        sipComponent.stop()
        // The component is destroyed only after it has been unregistered and stopped.
        sipComponent.destroyObject()
    }

    /**
     * Each callback gets a fresh ByteVtCallInfo whose callerId is the decimal text of camreaId,
     * for example 12 becomes "12"; type, msgInfo and devId are ignored.
     */
    override fun onCallingByecallback(type: Int, camreaId: Int, msgInfo: String?, devId: Int) {
        for (callback in vtCallListeners) {
            var notifyInfo = ByteVtCallInfo()
            notifyInfo.callerId = camreaId.toString()
            callback.onCallCanceled(notifyInfo)
        }
    }

    /**
     * The liveStreamInfo string is passed to callbacks as received, without parsing.
     */
    override fun onCallingIncallback(type: Int, camreaId: Int, liveStreamInfo: String?, devId: Int) {
        for (callback in vtCallListeners) {
            var notifyInfo = VtCallNotifyInfo()
            notifyInfo.callId = camreaId
            notifyInfo.liveStreamInfo = liveStreamInfo
            callback.onVtCallInvite(notifyInfo)
        }
    }

    override fun onCallingOutcallback(type: Int, camreaId: Int, liveStreamInfo: String?, devId: Int) {
        // Dispatches on the SipMessageInfo codes: trying or ringing fires ringCall, busy fires
        // onStopCallRequest, OK fires answeredCall, transfer redials, and VTH error reports a
        // cancel. Any other type is ignored.
        if (type == SipMessageInfo.SIP_MSG_VTCALL_TRYING || type == SipMessageInfo.SIP_MSG_VTCALL_RINGING) {
            for (callback in vtCallListeners) {
                var notifyInfo = RingNotifyInfo()
                notifyInfo.callId = camreaId
                callback.ringCall(notifyInfo)
            }
        } else if (type == SipMessageInfo.SIP_MSG_VTCALL_BUSY) {
            for (callback in vtCallListeners) {
                callback.onStopCallRequest()
            }
        } else if (type == SipMessageInfo.SIP_MSG_VTCALL_OK) {
            for (callback in vtCallListeners) {
                var notifyInfo = AnswerNotifyInfo()
                notifyInfo.callId = camreaId
                notifyInfo.liveStreamInfo = liveStreamInfo
                callback.answeredCall(notifyInfo)
            }
        } else if (type == SipMessageInfo.SIP_MSG_VTCALL_TRANSFER) {
            // 呼叫被转移时，向转移后的设备重新发起呼叫
            if (vtCallListeners.isNotEmpty()) {
                // A single redial thread is started while any callback is registered. The body runs
                // off the SIP callback thread and waits for the instance lock in startVtCall.
                Thread({
                    // Both a null string and malformed JSON produce null here, which ends the
                    // thread without redialing.
                    val liveStreamInfo1 = try {
                        Gson().fromJson(liveStreamInfo, LiveStreamInfo::class.java)
                    } catch (e: JsonParseException) {
                        null
                    }
                    val info: LiveStreamInfo = liveStreamInfo1 ?: return@Thread
                    var startCallReq = StartVtCallReq()
                    startCallReq.userId = info.deviceID
                    // Because startVtCall takes the instance lock, the redial waits for any
                    // lifecycle or call-control method in progress.
                    startVtCall(startCallReq, null)
                }).start()
            }
        } else if (type == SipMessageInfo.SIP_MSG_VTCALL_VTH_ERROR) {  //该处表示视频报错回调给摄像机对应的ID
            // A video error is reported the same way as a remote hang-up, with the camera ID as
            // callerId.
            for (callback in vtCallListeners) {
                var notifyInfo = ByteVtCallInfo()
                notifyInfo.callerId = camreaId.toString()
                callback.onCallCanceled(notifyInfo)
            }
        }
    }

    override fun onRegisterResult(status: Int, login: String?, devId: Int) {
        // Only a non-200 status is reported, and it goes to vtCallListeners rather than
        // registerListeners; success produces no event here.
        if (status != 200) {
            for (listener in vtCallListeners) {
                listener.onRegisterFail()
            }
        }
    }

    override fun onRegisterStatus(status: Int, reason: Int) {
        for (listener in registerListeners) {
            // Status 0 counts as online; any other value, whatever the reason, is reported as
            // offline to each listener.
            if (status == 0) { //sip终端注册成功，可以进行视频呼叫
                listener.onScsOnLine()
            }else{ //注册失败
                listener.onScsOffLine()
            }
        }
    }

    //外部设备呼叫终端设备时触发
    override fun onOutcallcallback(type: Int, camreaId: Int, sdpInfo: String?, devId: Int) {

    }

    //主动关闭呼叫
    override fun stopVtCall(req: StopVtCallReq?): Long {
        return 1L
    }

    fun isCarryPAI(callId: Int, dlgId: Int): Int {
        return 0
    }

}
