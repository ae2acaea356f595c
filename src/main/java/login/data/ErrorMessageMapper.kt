/*
 * Extends the base error mapper: the parent first turns any exception into a NetworkException,
 * then this override replaces its message with a localized login string chosen by code. The
 * lock-count, lock-time and password-change messages also format the exception's subCode into the
 * text. Codes not listed keep the parent's message. Strings come from the global application
 * context, so that context must be set before any error is mapped.
 */
package login.data

import app.core.AppGlobals
import net.ErrorMapper
import net.NetworkException
import com.talberel.loginmodule.R

/**
 * 错误码 → 本地化错误信息（支持 subCode 和格式化参数）
 */
object ErrorMessageMapper : ErrorMapper() {

    override fun mapError(e: Exception): NetworkException {
        // The parent does the generic conversion, so plain exceptions such as timeouts or null
        // pointers also arrive here with a code.
        val networkException = super.mapError(e)

        // Branches are matched on the exact code; for example code 2001 with subCode 3 formats 3
        // into the lock-times string.
        when (networkException.code) {
            2001 -> {
                networkException.message = String.format(
                    getString(R.string.login_failed_by_lock_times),
                    networkException.subCode
                )
            }

            2002 -> {
                networkException.message = String.format(
                    getString(R.string.login_failed_by_lock_time),
                    networkException.subCode
                )
            }

            2003 -> {
                networkException.message = getString(R.string.login_failed_by_disabled_user)
            }

            2004 -> {
                networkException.message = getString(R.string.login_failed_by_has_logged_in)
            }

            2005 -> {
                networkException.message = getString(R.string.login_failed_by_forbidden_the_date)
            }

            2006 -> {
                networkException.message = getString(R.string.login_failed_by_forbidden_the_time)
            }

            8035 -> {
                networkException.message = getString(R.string.login_failed_by_access_device)
            }

            8034 -> {
                networkException.message = getString(R.string.login_failed_by_invalid_device)
            }

            110002 -> {
                networkException.message = getString(R.string.login_failed_by_first_use)
            }

            3206 -> {
                networkException.message = getString(R.string.login_failed_by_user_type)
            }

            2247 -> {
                networkException.message = String.format(
                    getString(R.string.login_change_pwd_failed),
                    networkException.subCode
                )
            }

            else -> { /* 使用默认的映射错误 */ }
        }

        return networkException
    }

    /** 获取本地化字符串 */
    private fun getString(res: Int): String {
        // Reads through the process-wide context, so resources follow the app's current locale.
        return AppGlobals.mAppContext.getString(res)
    }
}
