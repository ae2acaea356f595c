/*
 * LoginResultHandler wraps this in ConditionalInvoker, so it runs when that wrapper is invoked
 * with false.
 */
package app.startup

import android.content.Intent
import com.talberel.homecomponent.HomeActivity

/**
 * Opens [HomeActivity] and closes the start screen.
 */
class OpenHomeAction(val parent: LoginResultHandler) : () -> Unit {
    override fun invoke() {
        // Seven hops: LoginResultHandler, StartLoginAction, VerifyAndLaunchAction,
        // LoadCredentialsAction, InitAppAction, RequestPermissionsAction, ActivityHolder.
        val activity = parent.parent.parent.parent.parent.parent.parent.activity
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        activity.finish()
    }
}
