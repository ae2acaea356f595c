package app.lock.pattern

import android.app.Activity
import android.content.Intent
import com.velvara.lock.gesture.patternsetcheck.PatternSetView

/** Hands the confirmed pattern back to the screen that asked for it, as extra "password". */
class PatternSetListener(private val activity: Activity) : PatternSetView.SetListener {
    override fun onPatternSet(pattern: String) {
        // The result is set before finish so it reaches the caller; the caller has to read the
        // extra under the same key "password".
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("password", pattern))
        activity.finish()
    }
}
