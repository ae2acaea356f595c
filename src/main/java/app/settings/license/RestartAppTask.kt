package app.settings.license

import android.content.Intent
import android.os.Process
import app.core.ActivityTracker
import app.core.AppGlobals

class RestartAppTask(
    private val host: ClickHandler
) {

    fun restart(){
        host.settingsActivity.session.clear()
        var intent: Intent? = AppGlobals.appContext.packageManager
            .getLaunchIntentForPackage(AppGlobals.appContext.packageName)
        val atc = ActivityTracker.instance
        if (atc.currentActivity() != null) {
            intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            atc.currentActivity()?.startActivity(intent)
        } else {
            AppGlobals.appContext.startActivity(intent)
        }
        atc.clearStack()
        // end this process so the app comes back from its launch activity
        Process.killProcess(Process.myPid())
    }
}
