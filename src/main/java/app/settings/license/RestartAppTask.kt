/*
 * Restarts the app by clearing the login session, relaunching the package's launch intent,
 * finishing every tracked activity and killing this process.
 */
package app.settings.license

import android.app.Activity
import android.content.Intent
import android.os.Process
import app.core.ActivityStack
import app.core.AppGlobals

class RestartAppTask(
    private val host: Activity
) {

    fun restart(){
        AppGlobals.loginSession.clear()
        var intent: Intent? = AppGlobals.mAppContext.packageManager
            .getLaunchIntentForPackage(AppGlobals.mAppContext.packageName)
        val atc = ActivityStack
        if (atc.topActivity() != null) {
            // With a top activity present, the intent is started from it, and this assignment
            // replaces any existing flags with FLAG_ACTIVITY_CLEAR_TASK; otherwise the application
            // context starts it.
            intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            atc.topActivity()?.startActivity(intent)
        } else {
            AppGlobals.mAppContext.startActivity(intent)
        }
        atc.finishAll()
        // end this process so the app comes back from its launch activity
        Process.killProcess(Process.myPid())
    }
}
