/*
 * Launches a coroutine that, while KeepAliveScope.running holds, sends a keep-alive for the
 * current login token every threshold seconds and passes each returned token to the listener.
 * Three failed rounds in a row stop keep-alive and report expiry to the listener. After every ping
 * successful rounds, it also refreshes the session with the saved user's encrypted password.
 */
package login.data

import android.util.Log
import com.talberel.mptcore.entity.Result
import app.core.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun CoroutineScope.keepAliveLoop() = launch {
    var index = 0
    // Number of successful rounds between session updates: timeout 120 with threshold 20 gives 6.
    // A result of 0 turns updates off through the check below.
    val ping = KeepAliveScope.timeout / KeepAliveScope.threshold
    while (KeepAliveScope.running) {
        val loginSession = AppGlobals.loginSession
        val token = loginSession.token
        val ok = if (loginSession.hasToken() && token != null) {
            val result = LoginRepository.keepAlive(token, KeepAliveScope.interval)
            if (result is Result.Success) {
                KeepAliveScope.listener?.onMessage(result.data.token)
                KeepAliveScope.retryCount = 0
                true
            } else {
                // The failure count is reset on success, so only three failures in a row end
                // keep-alive.
                KeepAliveScope.retryCount++
                if (KeepAliveScope.retryCount >= 3) {
                    KeepAliveScope.stopKeepAlive()
                    Log.d("KeepAliveManager", "onDisconnect")
                    KeepAliveScope.listener?.onExpired()
                }
                false
            }
        } else {
            false
        }

        if (ok) {
            if (ping > 0) {
                if (++index >= ping) {
                    index = 0
                    // 每成功保活 ping 次后更新一次会话
                    val session = AppGlobals.loginSession
                    val token = session.token
                    val savedUser = session.user
                    if (token != null) {
                        if (savedUser != null && session.hasToken()) {
                            val result = LoginRepository.updateSession(savedUser.encryptPWD, token)
                            if (result is Result.Success) {
                                KeepAliveScope.listener?.onMessage(result.data.token)
                            }
                        }
                    }
                }
            }
        }
        // Waits threshold seconds between rounds, failed ones too; threshold 20 gives 20000 ms.
        delay(KeepAliveScope.threshold * 1000L)
    }
}
