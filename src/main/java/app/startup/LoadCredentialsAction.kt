/*
 * Copies username, password, host, port and mode from the cached login user onto the activity,
 * then either sends the user to LoginActivity or continues to VerifyAndLaunchAction.
 */
package app.startup

import android.content.Intent
import android.text.TextUtils
import app.core.AppGlobals
import com.talberel.login.ui.LoginActivity

class LoadCredentialsAction(val parent: InitAppAction) : () -> Unit {
    override fun invoke() {
        val activity = parent.parent.parent.activity
        val verifyAndLaunch = VerifyAndLaunchAction(this)
        with(activity) {
            val cached = AppGlobals.loginSession.currentUser()
            // With no cached user, the activity's existing field values are tested unchanged.
            if (cached != null) {
                username = cached.userName ?: ""
                password = cached.userPassword ?: ""
                host = cached.host ?: ""
                port = cached.port ?: 443
                mode = cached.userType ?: ""
            }
            // Mode is not checked. A cached user with a null host gets host "" and lands on the
            // login screen, while a null port becomes 443 and passes.
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password) || TextUtils.isEmpty(host) || port <= 0) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            } else {
                verifyAndLaunch.invoke()
            }
        }
    }
}
