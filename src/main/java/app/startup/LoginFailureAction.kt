/*
 * Wraps MainActivity.openLogin in a no-argument function that can be passed as a plain callback.
 */
package app.startup

import com.talberel.mpt.MainActivity

class LoginFailureAction(
    val activity: MainActivity
) : (() -> Unit) {
    /**
     * Routes to the login screen.
     */
    override fun invoke() {
        with(activity) {
            openLogin()
        }
    }
}
