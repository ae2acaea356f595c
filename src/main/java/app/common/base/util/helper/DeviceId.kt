package app.common.base.util.helper

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

/** The phone's IMEI, or "" where the system gives none to this app. */
@SuppressLint("HardwareIds", "MissingPermission")
fun getDeviceId(context: Context): String = try {
    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId ?: ""
} catch (e: SecurityException) {
    ""
}
