/*
 * Checks for an app upgrade on a background coroutine, then switches to the main thread to compare
 * the installed version code with the session's version info. When a newer version exists, it
 * reports true through dismiss and shows a version info dialog. That dialog's confirm action opens
 * a download dialog, which receives the confirm callback for errors.
 */
package app.upgrade

import androidx.fragment.app.FragmentActivity
import app.core.AppGlobals
import app.util.KotlinHelpersKt.getVersionCode
import com.talberel.mptcore.entity.Result
import com.talberel.mptcore.env.VersionInfo
import com.talberel.upgrade.ui.DownloadingDialog
import com.talberel.upgrade.ui.VersionInfoDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object UpgradeChecker: CoroutineScope {

    /**
     * Coroutines started with launch run on Dispatchers.Default unless a dispatcher is given, as
     * the main-thread launches below do.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Default

    /**
     * @param checking : not invoked
     * @param dismiss : receives whether a newer version is available
     * @param confirm : receives errors, also handed to the download dialog
     * @param cancel : handed to the version info dialog
     */
    fun checkUpgrade(
        activity: FragmentActivity,
        checking: (() -> Unit)?,
        dismiss: ((Boolean) -> Unit)?,
        confirm: ((Result.Error) -> Unit)?,
        cancel: () -> Unit

    ) {
        launch {
            // Wraps the version info already held in the login session, so no network request is
            // made here.
            val result: Result<VersionInfo?> = Result.Success(AppGlobals.loginSession.versionInfo)

            if (result is Result.Error) launch(Dispatchers.Main) {
                result.exception.code = 1001
                confirm?.invoke(result)
            } else launch(Dispatchers.Main){
                val bean = result as Result.Success<VersionInfo?>
                val info = bean.data
                val c = checkForNewVer(activity, info)
                dismiss?.invoke(c)
                if (c) {
                    val dia = VersionInfoDialog(info!!, {
                        showProgressDialog(activity, info!!,
                                confirm)
                    },
                        cancel)
                    dia.show(activity.supportFragmentManager,"VersionInfoDialog")
                }

            }
        }
    }

    private fun showProgressDialog(activity: FragmentActivity, info: VersionInfo, c:((Result.Error) -> Unit)?){
        DownloadingDialog(info, c).show(activity.supportFragmentManager,"DownloadDialog")

    }

    private fun checkForNewVer(activity: FragmentActivity, bean: VersionInfo?): Boolean {
        val vcode = getVersionCode(activity)
        // A missing version info counts as lastVersion 0. For example, installed 12 against
        // lastVersion 15 gives true, and 15 against 15 gives false.
        return vcode < (bean?.lastVersion ?: 0)

    }

}
