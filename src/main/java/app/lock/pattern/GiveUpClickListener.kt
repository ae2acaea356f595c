package app.lock.pattern

import android.app.Activity
import android.content.DialogInterface

/** Gives up setting a pattern: the screen closes with no pattern. */
class GiveUpClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Without setResult the caller receives RESULT_CANCELED and no data.
        activity.finish()
    }
}
