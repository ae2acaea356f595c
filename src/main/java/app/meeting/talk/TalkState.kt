/*
 * Holds process-wide talk state shared by the listeners and the call code: the context, the
 * telephony manager, the active AudioTalker and recorder, and a stop callback. Work launched on
 * this scope runs on Dispatchers.Default. A cellular call that rings or goes off-hook tears the
 * talk down through stopAll() and then notifies onStopCallback. context must be assigned before
 * isIdle() or the listener can show a toast.
 */
package app.meeting.talk

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.Toast
import com.android.dahua.dhplaycomponent.audiotalk.AudioTalker
import com.talberel.wtrmodule.R
import com.garvirio.support.v2.media.LamyAudioRecord
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@SuppressLint("StaticFieldLeak")
object TalkState : CoroutineScope {

    @SuppressLint("StaticFieldLeak")
    lateinit var context: Context
    var telephonyManager: TelephonyManager? = null

    var audioTalker: AudioTalker? = null
    var audioRecord: LamyAudioRecord? = null
    var onStopCallback: (() -> Unit)? = null

    fun isIdle() : Boolean {
        // A null telephonyManager makes this comparison false, so the phone counts as busy and the
        // call is refused.
        val isIdle = telephonyManager?.callState == TelephonyManager.CALL_STATE_IDLE
        if (!isIdle) {
            Toast.makeText(context, R.string.wtr_dial_phone_is_talk_no_sip,
                Toast.LENGTH_SHORT).show()
        }
        return isIdle
    }

    val phoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            if (state == TelephonyManager.CALL_STATE_RINGING ||
                state == TelephonyManager.CALL_STATE_OFFHOOK) {
                Toast.makeText(context, R.string.wtr_call_off_due_to_phone, Toast.LENGTH_SHORT).show()
                stopAll()
                onStopCallback?.invoke()
            }
            super.onCallStateChanged(state, incomingNumber)
        }
    }

    fun stopAll() {
        // Stops call-state callbacks. The talker listeners register them again when the next talk
        // becomes ready.
        telephonyManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)

        audioRecord?.release()
        audioTalker?.stopSampleAudio()
        audioTalker?.stopSound()
        audioTalker?.stopTalk()
        audioTalker?.destroy()
        // Only the talker reference is cleared. audioRecord keeps its released instance until
        // SampleListener assigns a new one.
        audioTalker = null
    }

    /**
     * The context holds only Dispatchers.Default and no Job, so launched coroutines share no
     * parent that could cancel them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default
}
