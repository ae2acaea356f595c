package app.lock.pattern

import android.app.Activity
import com.android.dahua.verifycomponent.VerifyActivity

/**
 * A right pattern lets the start go on (result 1000); when the tries run out the stored password
 * is cleared and the start falls back to the login screen.
 */
class PatternCheckListener(private val activity: VerifyActivity) : com.velvara.lock.gesture.patternsetcheck.PatternCheckView.CheckListener {
    override fun onCheckResult(isOk: Boolean) {
        if (isOk) {
            // 1000 is this app's own result code; the caller has to compare against the same
            // number.
            activity.setResult(1000)
        } else {
            // The password is cleared before finish, so it is already gone when the caller sees
            // the result.
            activity.clearSession()
            activity.setResult(Activity.RESULT_CANCELED)
        }
        // Each branch sets its result before finish; a result set after finish may not reach the
        // caller.
        activity.finish()
    }
}
