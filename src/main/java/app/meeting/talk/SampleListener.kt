/*
 * Talker listener for the capture side of a call. When the talker is ready, it creates a 16 kHz
 * LamyAudioRecord and stores it in TalkState.audioRecord so that stopAll() can release it. It then
 * starts the encoder with AudioDataForwarder as the sink, which feeds captured PCM back into the
 * same talker. Success reports true and begins watching phone call state. Talk results are
 * ignored.
 */
package app.meeting.talk

import android.telephony.PhoneStateListener
import android.util.Log
import com.garvirio.support.v2.media.LamyAudioRecord
import com.lorreno.opensdk.LCOpenSDK_TalkerListener
import kotlinx.coroutines.launch

class SampleListener(
    private val callback: (Boolean) -> Unit,
) : LCOpenSDK_TalkerListener() {
    override fun onTalkResult(result: String, type: Int) {}

    override fun onTalkPlayReady() {
        TalkState.launch {
            TalkState.audioTalker?.let {
                //  实例化录音
                Log.e("TalkManager", "LamyAudioRecord startSample")
                TalkState.audioRecord = LamyAudioRecord().apply {
                    //设置PCM数据采样率
                    setPCMDataSampleRate(16_000)
                }

                // 启动录音
                val ret = TalkState.audioRecord?.startAudioEncoder(AudioDataForwarder)
                Log.e("startRecord", "startAudioEncoder ret =$ret")
                // A failed encoder start is logged and reported through callback(false).
                if (ret != 0)  //0表示成功，其他值表示失败
                {
                    Log.i("startRecord", "startAudioEncoder failed")
                    callback(false)
                    // Returning from let skips both the success callback and the phone-state
                    // registration.
                    return@let
                }

                callback(true)
                TalkState.telephonyManager?.listen(TalkState.phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            }
        }
    }
}
