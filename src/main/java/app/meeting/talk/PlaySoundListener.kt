/*
 * Talker listener for the playback side of a call. In adapter mode 2 only, onTalkResult copies
 * session ids and local ports reported by the talker into the given VtCallNotifyInfo.
 * onTalkPlayReady starts playback on TalkState's scope, reports success through callback and
 * starts watching phone call state.
 */
package app.meeting.talk

import android.telephony.PhoneStateListener
import com.talberel.wtrmodule.sip.SipAdapterImpl
import com.lorreno.opensdk.LCOpenSDK_TalkerListener
import com.mm.dahua.sipbaseadaptermodule.info.VtCallNotifyInfo
import kotlinx.coroutines.launch

class PlaySoundListener(
    private val callback: (Boolean) -> Unit,
    private val info: VtCallNotifyInfo
) : LCOpenSDK_TalkerListener() {
    override fun onTalkResult(result: String, type: Int) {
        if (SipAdapterImpl.getInstance().config.mode != 2)
            return
        // result.toInt() throws NumberFormatException when the string is not an integer. Type
        // codes not listed here are ignored.
        when (type) {
            34712 -> {
                info.audioSession = result.toInt()
            }
            34713 -> {
                info.audioLocalPort = result.toInt()
            }
            34714 -> {
                info.videoSession = result.toInt()
            }
            34715 -> {
                info.videoLocalPort = result.toInt()
            }
            else -> {}
        }
    }

    override fun onTalkPlayReady() {
        TalkState.launch {
            // If the talker was cleared before this coroutine runs, nothing plays and callback is
            // never invoked.
            TalkState.audioTalker?.let {
                it.playSound()
                callback(true)
                TalkState.telephonyManager?.listen(TalkState.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        }
    }
}
