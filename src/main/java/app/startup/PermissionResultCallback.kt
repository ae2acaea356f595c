/*
 * Turns the verification activity's result into the next startup step. VerifyAndLaunchAction
 * passes StartLoginAction as onFailure, so code 1000 proceeds to login.
 */
package app.startup

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import app.core.ActivityStack
import app.core.AppGlobals
import com.talberel.mpt.MainActivity

/**
 * Handles verification result codes: 1000 runs [onFailure], 1001 restarts the app,
 * anything else opens the login screen.
 */
class PermissionResultCallback<O>(
    val activity: MainActivity,
    val onFailure: () -> Unit
) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        // A null result matches neither code and falls through to openLogin.
        val resultCode = result as Int?
        when {
            resultCode == 1000 -> onFailure()
            resultCode == 1001 -> {
                val intent = AppGlobals.mAppContext.packageManager.getLaunchIntentForPackage(AppGlobals.mAppContext.packageName)
                if (ActivityStack.topActivity() != null) {
                    // This assignment replaces any existing flags with CLEAR_TASK alone. The
                    // relaunch is started before finishAll and killProcess end the current
                    // process.
                    intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ActivityStack.topActivity()?.startActivity(intent)
                } else {
                    AppGlobals.mAppContext.startActivity(intent)
                }
                ActivityStack.finishAll()
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            else -> activity.openLogin()
        }
    }
}
