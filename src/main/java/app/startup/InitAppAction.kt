/*
 * Performs one-time process setup once permissions are granted, then hands off to credential
 * loading. It fills AppGlobals, the fragment registry, meeting and talk state, message subscribers
 * and a key broadcast receiver, all guarded by AppGlobals.initialized. Every invoke, whether or
 * not setup ran, ends by calling LoadCredentialsAction.
 */
package app.startup

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.core.AppGlobals
import app.prefs.PreferenceStore
import app.meeting.StopTalkCallback
import app.meeting.MeetingManager
import app.meeting.talk.TalkState
import app.message.MessageManager
import app.navigation.FragmentRegistry
import app.setting.SettingCase
import com.talberel.settingcomponent.ui.IndexFragment
import com.talberel.wtrcomponent.receiver.MPTKeyReceiver
import com.talberel.wtrmodule.LoginMessageSubscriber
import com.talberel.wtrmodule.LogoutMessageSubscriber
import com.talberel.wtrmodule.NotifyPocSubscriber

class InitAppAction(val parent: RequestPermissionsAction) : () -> Unit {
    override fun invoke() {
        // Two parent hops: RequestPermissionsAction, then its ActivityHolder.
        val activity = parent.parent.activity
        val loadCredentials = LoadCredentialsAction(this)
        with(activity) {
            // Setup runs only while the flag is false, so later invocations in the same process go
            // straight to loading credentials.
            if (!AppGlobals.initialized) {
                AppGlobals.mAppContext = application
                val session = AppGlobals.loginSession
                // The stored Phone_IMEI preference seeds macAddress and defaults to an empty
                // string when absent; PreferenceStore is first initialised with the application
                // here.
                session.macAddress = PreferenceStore.init(application).getPreferences().getString("Phone_IMEI", "")!!
                // The flag is set before the rest of the block, so a second invoke never repeats
                // the subscriber or receiver registration.
                AppGlobals.initialized = true
                try {
                    // On API 26 and later, a non-null device serial replaces the preference value;
                    // getSerial throws SecurityException without the needed permission, which the
                    // empty catch swallows, keeping the preference value.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val serial = Build.getSerial()
                        if (serial != null) session.macAddress = serial
                    }
                } catch (ignored: Exception) { }
                // touches the settings module so that it is initialised
                SettingCase
                FragmentRegistry.mainFragmentClass = IndexFragment::class.java
                Log.d("WTRCase", "init")
                FragmentRegistry.loginFragmentClass = com.talberel.wtrcomponent.ui.IndexFragment::class.java
                MeetingManager.mContext = AppGlobals.mAppContext
                TalkState.context = MeetingManager.mContext.applicationContext
                // Null when READ_PHONE_STATE is not granted, so TalkState has to cope with a
                // missing TelephonyManager.
                TalkState.telephonyManager = if (ContextCompat.checkSelfPermission(TalkState.context, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) TalkState.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager else null
                TalkState.onStopCallback = StopTalkCallback
                MessageManager.addSubscriber(LoginMessageSubscriber(listOf("com.talberel.loginmodule.login")))
                MessageManager.addSubscriber(LogoutMessageSubscriber(listOf("com.talberel.loginmodule.logout", "com.talberel.loginmodule.disconnect")))
                MessageManager.addSubscriber(NotifyPocSubscriber(listOf("brms.service.notifyPocServiceStatus")))
                val filter = IntentFilter()
                filter.addAction("android.dahua.action.KEY_PRESS")
                filter.addAction("com.garvirio.intent.action.GLOBAL_BUTTON")
                // Registered on the application context, so the receiver outlives this activity.
                AppGlobals.mAppContext.registerReceiver(MPTKeyReceiver(), filter)
            }
            loadCredentials.invoke()
        }
    }
}
