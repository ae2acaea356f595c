/*
 * A function object that logs out through LoginManager when invoked, for use as a no-argument
 * callback.
 */
package login.ui

import com.talberel.loginmodule.LoginManager

/**
 * 注销操作实现
 */
object LogoutAction : () -> Unit {
    override fun invoke() {
        LoginManager.logout()
    }
}
