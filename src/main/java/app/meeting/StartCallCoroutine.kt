/*
 * Starts an outgoing call to callNumber only when the session and the phone allow it. Under a lock
 * on MeetingManager.instance, start() refuses the call in three cases: connectionState is not 1,
 * an incoming call is pending, or the phone reports a call state other than idle. Otherwise it
 * stores a fresh request and response pair in MeetingManager and passes both to the SIP adapter's
 * startVtCall. The fields set on the request depend on the adapter's config mode.
 */
package app.meeting

import android.util.Log
import app.meeting.talk.TalkState
import com.talberel.wtrmodule.sip.SipAdapterImpl
import com.mm.dahua.sipbaseadaptermodule.bean.StartVtCallReq
import com.mm.dahua.sipbaseadaptermodule.bean.StartVtCallResp
import kotlinx.coroutines.CoroutineScope

class StartCallCoroutine(private val callNumber: String) {

    lateinit var scope: CoroutineScope

    fun start() {
        // Holding the MeetingManager.instance monitor makes the checks and the writes to
        // startCallReq and startCallResp one step for any other code that synchronizes on the same
        // object.
        synchronized(MeetingManager.instance) {
            Log.e("MeetingManager", "startCall")

            // 当前是否注册POC成功
            if (MeetingManager.connectionState != 1) {
                Log.e("MeetingManager", "startCall =====> POC未注册")
                return
            }

            // 若当前正在进行接听电话操作，无法发起呼叫
            if (MeetingManager.incomingCall != null) {
                Log.e("MeetingManager", "startCall =====> 正在接听来电，无法发起呼叫")
                return
            }

            // isIdle() also shows a toast when the phone is busy, so this check has a visible side
            // effect.
            if (!TalkState.isIdle()) {
                Log.e("MeetingManager", "Telephony is using")
                return
            }

            // A mode other than 3 or 2 matches no branch, so start() returns without placing a
            // call.
            when (SipAdapterImpl.getInstance().config.mode) {
                3 -> {
                    MeetingManager.startCallResp = StartVtCallResp()
                    MeetingManager.startCallReq = StartVtCallReq().apply {
                        userId = callNumber
                    }

                    SipAdapterImpl.getInstance().startVtCall(MeetingManager.startCallReq, MeetingManager.startCallResp) // 发起呼叫
                }
                2 -> {
                    MeetingManager.startCallResp = StartVtCallResp()
                    MeetingManager.startCallReq = StartVtCallReq().apply {
                        userId = callNumber // 呼叫号码
                        callType = 2
                        audioType = 1 // 音频媒体类型 TALK_CODING_PCM
                        audioPort = 4592 // 音频端口
                        videoPort = 4596 // 视频端口
                        audioSessionID = 1 // 音频会话ID
                        videoSessionID = 2 // 视频会话ID
                    }

                    SipAdapterImpl.getInstance().startVtCall(MeetingManager.startCallReq, MeetingManager.startCallResp) // 发起呼叫
                }
            }
        }
    }
}
