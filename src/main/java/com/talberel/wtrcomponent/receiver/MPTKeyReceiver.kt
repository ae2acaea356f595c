/*
 * Turns broadcasts for key code 752 into push-to-talk actions. A long hold starts a group call,
 * releasing the key stops it, and two presses within 300 ms send a callManager request. Each of
 * the two broadcast sources keeps its own timing state, but both post start and stop messages to
 * one main-looper Handler. That Handler checks the login token and pocId before launching the call
 * or stop coroutine. Stop messages are delayed 1500 ms and removed if the key is pressed again, so
 * short gaps in a hold do not end the call.
 */
package com.talberel.wtrcomponent.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import app.util.KotlinHelpersKt.isChineseLocale
import app.core.AppGlobals
import net.NetClient
import net.NetworkException
import app.groupcall.GroupCallResultHandler
import app.meeting.ErrorMessageMapper
import app.meeting.MeetingManager
import app.meeting.queryGroupUsersAsync
import app.meeting.StopCallCoroutine
import app.meeting.api.MeetingApi
import com.talberel.mptcore.entity.Result
import com.talberel.wtrcomponent.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

class MPTKeyReceiver : BroadcastReceiver() {
    /**
     * Time in ms of the last lone KEY_PRESS release; 0 means no press is waiting for a second one.
     */
    private var lastKeyPressTime: Long = 0
    /**
     * Same role as lastKeyPressTime, but for ACTION_UP from the global button.
     */
    private var lastGlobalKeyPressTime: Long = 0
    /**
     * Time of the first ACTION_DOWN in the current global-button hold; 0 when no hold is in
     * progress.
     */
    private var longPressStartTime: Long = 0
    /**
     * ACTION_UP reads this to choose between a delayed stop and a plain reset.
     */
    private var isLongPressActive = false
    /**
     * Set only by the start messages and cleared by the stop messages; the KEY_PRESS path reads it
     * to avoid posting start again.
     */
    private var isLongPressing = false
    private var mediaPlayer: MediaPlayer? = null

    // 100 / 101: long press start / end from the global button,
    // 103 / 102: long press start / end from the key press broadcast
    private val handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                100, 103 -> {
                    isLongPressActive = true
                    isLongPressing = true
                    Log.e("MPTKeyReceiver", "长按发起对讲")
                    // Starting needs a token and a non-empty pocId; without them the flags stay
                    // set but no call is made.
                    val loginSession = AppGlobals.loginSession
                    if (loginSession.hasToken()) {
                        val user = loginSession.user
                        if (!TextUtils.isEmpty(user?.pocId)) {
                            val groupCallResultHandler = GroupCallResultHandler(
                                this@MPTKeyReceiver
                            )
                            MeetingManager.instance.launch {
                                queryGroupUsersAsync(
                                    groupCallResultHandler
                                )
                            }
                        }
                    }
                }

                101, 102 -> {
                    // Clearing the start time makes the next global-button hold pass the 600 ms
                    // threshold again.
                    longPressStartTime = 0L
                    isLongPressActive = false
                    isLongPressing = false
                    Log.e("MPTKeyReceiver", "结束长按，结束对讲")
                    val loginSession = AppGlobals.loginSession
                    if (loginSession.hasToken()) {
                        val user = loginSession.user
                        if (!TextUtils.isEmpty(user?.pocId)) {
                            MeetingManager.instance.launch {
                                StopCallCoroutine().start()
                            }
                        }
                    }
                }

                else -> {}
            }
            return true
        }
    })

    /**
     * Returns at once without a token. Otherwise it sends callManager off the main thread and
     * counts code 1000 as success. Any other code, or a thrown exception, is mapped through
     * ErrorMessageMapper into a Result.Error.
     */
    fun handlePTTKeyDoubleClick() {
        val loginSession = AppGlobals.loginSession
        if (!loginSession.hasToken()) {
            return
        }
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val execute = NetClient.execute(MeetingApi.getService().callManager())
                if (execute != null && execute.code == 1000) {
                    Result.Success(true)
                }else{
                    val error = ErrorMessageMapper.instance.mapError(
                        NetworkException(
                            execute!!.code,
                            execute.desc
                        )
                    )
                    Result.Error(error)
                }
            }catch (exception:Exception){
                val error = ErrorMessageMapper.instance.mapError(exception)
                Result.Error(error)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == "android.dahua.action.KEY_PRESS") {
            val keyCode = intent.getIntExtra("android.dahua.extra.KEY_CODE", -1)
            val repeat = intent.getBooleanExtra("android.dahua.extra.LONG_PRESS", false)
            when (keyCode) {
                752 -> {
                    // Each repeat cancels a pending stop, so the call goes on; once a start
                    // message has run, later repeats post no further start.
                    if (repeat) {
                        handler.removeMessages(102)
                        if (!isLongPressing) {
                            handler.sendEmptyMessage(103)
                        }
                    } else {
                        // A non-repeat broadcast during a call schedules stop in 1500 ms, and a
                        // repeat arriving before then removes it.
                        if (isLongPressing) {
                            handler.removeMessages(102)
                            handler.sendEmptyMessageDelayed(
                                102,
                                1500L
                            )
                        } else {
                            val `when` = System.currentTimeMillis()
                            // Presses at 1000 and 1200 ms are 200 ms apart, under 300, so they
                            // count as a double press. The reset to 0 makes a third press at 1400
                            // ms begin a new pair instead of firing again.
                            if (`when` - lastKeyPressTime < 300) {
                                lastKeyPressTime = 0L
                                handlePTTKeyDoubleClick()
                            } else {
                                lastKeyPressTime = `when`
                            }
                        }
                    }
                }

                else -> {}
            }
        } else if (action == "com.garvirio.intent.action.GLOBAL_BUTTON") {
            val keyCode = intent.getIntExtra("com.garvirio.intent.extra.SOURCE_KEY_CODE", -1)
            val event = intent.getParcelableExtra<Parcelable>("com.garvirio.intent.extra.KEY_EVENT") as KeyEvent
            when (keyCode) {
                752 -> {
                    when (event.getAction()) {
                        KeyEvent.ACTION_DOWN -> {
                           Log.e("MPTKeyReceiver", "ACTION_DOWN")
                            handler.removeMessages(101)
                            val now = System.currentTimeMillis()
                            // The first ACTION_DOWN only records the start. A later ACTION_DOWN
                            // posts start once more than 600 ms have passed: a start of 5000 and a
                            // now of 5700 gives 700 > 600.
                            if (longPressStartTime == 0L) {
                                longPressStartTime = now
                            }
                            if (now - longPressStartTime <= 600L) {
                                // not held long enough for a long press yet
                                return
                            }
                            // The flag is set before the message runs, so further ACTION_DOWN
                            // events of the same hold post nothing.
                            if (!isLongPressActive) {
                                isLongPressActive = true
                                handler.sendEmptyMessage(100)
                            }
                        }

                        KeyEvent.ACTION_UP -> {
                            if (isLongPressActive) {
                               Log.e("MPTKeyReceiver", "防抖动")
                                handler.removeMessages(101)
                                handler.sendEmptyMessageDelayed(
                                    101,
                                    1500L
                                )
                            } else {
                                longPressStartTime = 0L
                            }
                            // Double-press detection runs on every release, including the end of a
                            // long hold.
                            val now =
                                System.currentTimeMillis() // 获取当前时间戳
                            if (now - lastGlobalKeyPressTime < 300) {
                                lastGlobalKeyPressTime = 0L
                                handlePTTKeyDoubleClick()
                            } else {
                                lastGlobalKeyPressTime = now
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * Stops and drops any existing player, then builds a new one from the Chinese or English
         * tone chosen by isChineseLocale. The player plays on the ring stream and is prepared
         * synchronously before start.
         */
        fun playNoUserSound(receiver: MPTKeyReceiver) {
            if (receiver.mediaPlayer != null) {
                receiver.mediaPlayer!!.stop()
                receiver.mediaPlayer = null
            }
            if (receiver.mediaPlayer == null) {
                val context = AppGlobals.mAppContext
                val fileDescriptor = context.resources.openRawResourceFd(if (isChineseLocale()) R.raw.mpt_no_user else R.raw.mpt_no_user_en)
                val player = MediaPlayer()
                player.setAudioStreamType(AudioManager.STREAM_RING)
                player.setDataSource(
                    fileDescriptor.fileDescriptor,
                    fileDescriptor.startOffset,
                    fileDescriptor.length
                )
                receiver.mediaPlayer = player
                try {
                    // setDataSource has already taken the descriptor, so closing it here leaves
                    // the player usable; a failed close is only printed.
                    fileDescriptor.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                receiver.mediaPlayer!!.prepare()
            }
            if (receiver.mediaPlayer!!.isPlaying) {
                receiver.mediaPlayer!!.stop()
            }
            receiver.mediaPlayer!!.start()
        }
    }
}
