package app.startup

import app.core.ActivityStack
import com.talberel.mpt.MainActivity
import com.talberel.mpt.R
import com.talberel.mptcore.entity.Result
import kotlin.system.exitProcess

/**
 * Used as the error callback of the upgrade check; any Result.Error ends the app rather than
 * continuing startup.
 */
class ErrorExitHandler(
    val activity: MainActivity
) : ((Result.Error) -> Unit) {
    /**
     * Tells the user via a toast, closes every activity and terminates the process.
     */
    override fun invoke(it: Result.Error) {
        with(activity) {
            uiHelper.showToast(R.string.network_connect_failed)
            ActivityStack.finishAll()
            // Exit status 0 is reported even though startup failed.
            exitProcess(0)
        }
    }
}
