/*
 * Runs LoginManager.login inside launchInBackground, then launches a second coroutine on
 * activity.scope that hides the loading indicator and branches on the result.
 */
package app.startup

import com.talberel.loginmodule.LoginManager
import com.talberel.mpt.R
import com.talberel.mptcore.entity.Result
import kotlinx.coroutines.launch

/**
 * Logs in with the stored credentials and passes the outcome to [LoginResultHandler];
 * any other login error opens the login screen.
 */
class StartLoginAction(val parent: VerifyAndLaunchAction) : () -> Unit {
    override fun invoke() {
        // Five parent hops up to ActivityHolder.
        val activity = parent.parent.parent.parent.parent.activity
        activity.uiHelper.showLoading(R.string.app_login_logining)
        activity.scope.launchInBackground {
            val raw = LoginManager.login(activity.username, activity.password, activity.host, activity.port, activity.mode, true)
            activity.scope.launch {
                activity.uiHelper.hideLoading()
                // Success opens HomeActivity with no upgrade check. An Error with code 9999999
                // runs the upgrade check first, and any other code reaches openLogin.
                if (raw is Result.Success<*>) {
                    LoginResultHandler(this@StartLoginAction).invoke(false)
                } else {
                    val exception = (raw as Result.Error).exception
                    if (exception.code == 9999999) {
                        LoginResultHandler(this@StartLoginAction).invoke(true)
                    } else {
                        activity.openLogin()
                    }
                }
            }
        }
    }
}
