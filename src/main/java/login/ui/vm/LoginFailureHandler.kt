/*
 * Ignores the error details, shows a download-failed toast, then kills the process and exits with
 * status 0.
 */
package login.ui.vm

import app.modules.core.process.ProcessKiller
import com.talberel.login.R
import com.talberel.login.ui.LoginActivity
import com.talberel.mptcore.entity.Result
import kotlin.system.exitProcess

/**
 * 登录失败处理器：下载失败时的处理
 */
class LoginFailureHandler(
    private val activity: LoginActivity
) : (Result.Error) -> Unit {
    override fun invoke(error: Result.Error) {
        activity.uiHelper.showToast(R.string.login_download_failed)
        ProcessKiller.killProcess()
        exitProcess(0)
    }
}
