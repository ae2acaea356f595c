/*
 * Restarts the app by starting its launch activity, then finishing all tracked activities and
 * killing the current process.
 */
package login.data

import android.content.Intent
import android.os.Process
import app.core.ActivityStack
import app.core.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 重新启动应用，采用重新新建Activity的方式
 */
fun CoroutineScope.restartApp() = launch {
    val pm = AppGlobals.mAppContext.packageManager
    val intent = pm.getLaunchIntentForPackage(AppGlobals.mAppContext.packageName)
    if (ActivityStack.topActivity() != null) {
        // Assigning flags replaces any the launch intent already had, leaving only
        // FLAG_ACTIVITY_CLEAR_TASK.
        intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        ActivityStack.topActivity()?.startActivity(intent)
    } else {
        AppGlobals.mAppContext.startActivity(intent)
    }
    ActivityStack.finishAll()
    Process.killProcess(Process.myPid())
}
