/*
 * Launches a coroutine that logs the saved user in again every 10 seconds until a login succeeds.
 * It returns at once if no user is saved.
 */
package login.data

import com.talberel.loginmodule.LoginManager
import com.talberel.mptcore.entity.Result
import app.core.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 重连循环
 */
internal fun CoroutineScope.reConnectLoop() = launch {
    val savedUser = AppGlobals.loginSession.user ?: return@launch
    val savedPWD = savedUser.userPassword!!
    while (true) {
        // Host and port are read again on each attempt, so session changes reach the next try.
        val hostname = AppGlobals.loginSession.hostname!!
        val port = AppGlobals.loginSession.port
        val result = LoginManager.login(
            savedUser.userName!!,
            savedPWD,
            hostname,
            port,
            savedUser.userType!!,
            false
        )
        if (result is Result.Success) {
            break
        }
        delay(10 * 1000)
    }
}
