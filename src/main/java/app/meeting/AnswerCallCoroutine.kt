/*
 * Answers an incoming call by building RTP-over-UDP talk parameters and starting an AudioTalker
 * that is stored in TalkState. It vibrates and waits, then gives up through
 * AnswerReadyCallback(false) if another talk is active. Otherwise it stops existing talks, fills
 * the parameters according to the SIP adapter's configured mode, and passes the same callback to a
 * SampleListener.
 */
package app.meeting

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import app.core.AppGlobals as MPTCore
import app.meeting.talk.SampleListener
import app.meeting.talk.TalkState
import app.util.KotlinHelpersKt.getLocalIpAddress
import com.android.dahua.dhplaycomponent.audiotalk.AudioTalker
import com.android.dahua.dhplaycomponent.audiotalk.param.RTPOUDPTalk
import com.android.dahua.dhplaycomponent.audiotalk.param.inner.RtpoudpTalkParam
import com.talberel.wtrmodule.sip.SipAdapterImpl
import com.google.gson.Gson
import com.mm.dahua.sipbaseadaptermodule.info.AnswerNotifyInfo
import com.mm.dahua.sipbaseadaptermodule.info.LiveStreamInfo
import kotlinx.coroutines.delay

internal suspend fun answerCall(info: AnswerNotifyInfo) {
    // A 500 ms vibration signals the answer; API 26 and above take a VibrationEffect, while older
    // releases use the plain duration overload.
    val vibrator = MeetingManager.mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        vibrator.vibrate(500)
    }
    delay(300)
    // A non-idle talk state aborts the answer, and AnswerReadyCallback(false) then stops the call
    // through MeetingManager.
    if (!TalkState.isIdle()) {
        AnswerReadyCallback(false)
        return
    }
    TalkState.stopAll()
    val param = RtpoudpTalkParam()
    // Mode 2 copies ports, sample format and dialog ids from the notify info. Mode 3 parses them
    // from the liveStreamInfo JSON and fixes the audio at 16-bit, 16000 Hz with call type 2.
    when (SipAdapterImpl.getInstance().config.mode) {
        2 -> {
            param.userId = info.userId
            // Falls back to the session's server address when the notify info gives none.
            param.serverIp = if (info.rtpServIP.isNullOrEmpty())
                MPTCore.loginSession.ip else info.rtpServIP
            param.port = info.rtpAPort
            param.vPort = info.rtpVPort
            param.encodeType = 7
            param.packType = 3
            param.sampleDepth = info.audioBit
            param.sampleRate = info.sampleRate
            param.localIp = getLocalIpAddress(MPTCore.mAppContext)
            param.callId = info.callId
            param.dlgId = info.dlgId
            param.callType = info.callType
        }
        3 -> {
            // stream parameters come from the JSON live stream info
            Gson().fromJson(info.liveStreamInfo, LiveStreamInfo::class.java)?.also {
                param.userId = it.deviceID
                param.serverIp = if (info.rtpServIP.isNullOrEmpty())
                    MPTCore.loginSession.ip else info.rtpServIP
                param.port = it.sendAudioStreamPort
                param.vPort = it.sendVideoStreamPort
                param.encodeType = 7
                param.packType = 3
                param.sampleDepth = 16
                param.sampleRate = 16000
                param.localIp = getLocalIpAddress(MPTCore.mAppContext)
                param.callId = it.cid
                param.dlgId = it.did
                param.callType = 2
            }
        }
    }
    // Mute frames are not sent, and the listener gets AnswerReadyCallback, which stops the call
    // whenever it receives false.
    TalkState.audioTalker = AudioTalker(RTPOUDPTalk(param).apply {
        isSendMuteFrame = false
    }).apply {
        setListener(SampleListener(AnswerReadyCallback))
    }
    TalkState.audioTalker?.startTalk()
}
