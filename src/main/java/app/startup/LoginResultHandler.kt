package app.startup

import android.content.Intent
import app.upgrade.UpgradeChecker
import com.talberel.homecomponent.HomeActivity

/**
 * Called with true to run the upgrade check before opening [HomeActivity],
 * or with false to open [HomeActivity] directly.
 *
 * To reach activity:
 *   this.parent → StartLoginAction
 *   .parent     → VerifyAndLaunchAction
 *   .parent     → LoadCredentialsAction
 *   .parent     → InitAppAction
 *   .parent     → RequestPermissionsAction
 *   .parent     → ActivityHolder
 */
class LoginResultHandler(val parent: StartLoginAction) : (Boolean) -> Unit {
    override fun invoke(raw: Boolean) {
        if (raw) {
            // Six hops because this handler sits one level below StartLoginAction.
            val activity = parent.parent.parent.parent.parent.parent.activity
            // Home opens only when ConditionalInvoker sees no upgrade needed; errors exit the
            // process and failures open login.
            UpgradeChecker.checkUpgrade(
                activity,
                null,
                ConditionalInvoker(OpenHomeAction(this)),
                ErrorExitHandler(activity),
                LoginFailureAction(activity)
            )
        } else {
            // Same activity lookup as the true branch; no upgrade check here.
            val activity = parent.parent.parent.parent.parent.parent.activity
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            activity.finish()
        }
    }
}
