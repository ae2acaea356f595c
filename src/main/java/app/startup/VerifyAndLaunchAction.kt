package app.startup

import android.text.TextUtils
import app.core.AppGlobals
import app.lock.pattern.verify.FirstLoginStore as VerifyComponentManager
import app.lock.pattern.verify.VerifyContract

/**
 * Asks for verification first when it is enabled and a password is stored,
 * otherwise starts the login directly.
 *
 * To reach activity: this.parent (LoadCredentialsAction) → .parent (InitAppAction)
 *                    → .parent (RequestPermissionsAction) → .parent (ActivityHolder) → .activity
 */
class VerifyAndLaunchAction(val parent: LoadCredentialsAction) : () -> Unit {
    override fun invoke() {
        val activity = parent.parent.parent.parent.activity
        val startLogin = StartLoginAction(this)
        // A failing lookup counts as no pattern, so login proceeds without verification.
        val isPattern = try { VerifyComponentManager.getInstance().isPatternSet } catch (ignored: Exception) { false }
        if (isPattern && !TextUtils.isEmpty(activity.password)) {
            // Verification is needed only when a pattern exists and a password is stored;
            // otherwise login starts at once.
            val launcher = activity.registerForActivityResult(
                VerifyContract(VerifyComponentManager.getInstance()),
                PermissionResultCallback(activity, startLogin)
            )
            // Input 1 when the session already holds a token, else 0.
            launcher.launch(if (AppGlobals.loginSession.hasToken()) 1 else 0)
        } else {
            startLogin.invoke()
        }
    }
}
