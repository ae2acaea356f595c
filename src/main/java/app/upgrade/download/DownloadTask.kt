/*
 * Downloads the upgrade APK over HTTPS from the logged-in server into the app's external Downloads
 * folder. It posts either a Success or a NetworkException wrapped in an Error to the view model's
 * resultLiveData.
 */
package app.upgrade.download

import android.os.Environment
import app.core.AppGlobals
import app.util.strings.StringUtil
import com.talberel.mptcore.entity.Result
import com.talberel.mptcore.env.VersionInfo
import com.talberel.upgrade.ui.DownloadViewModel
import net.DownloadClientHolder
import net.FileDownloadCallback
import net.NetworkException
import okhttp3.Request

class DownloadTask(
    private val model: DownloadViewModel,
    private val info: VersionInfo
    ) {

    fun run() {
        val downloadUrl = StringUtil.newBuilder("https://")
            .append(AppGlobals.loginSession.ip)
            .append(":")
            .append(AppGlobals.loginSession.port)
            .append(info.updateUrl)
            .toString()
        val folder = model.context!!.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.absolutePath

        val appName = StringUtil.appendTwoAndToString(StringUtil.newBuilder("MPT"),
            AppGlobals.loginSession.server, ".apk")

        val request = Request.Builder().url(downloadUrl).build()
        // Because enqueue runs the call asynchronously, the callbacks use postValue rather than
        // setValue; the (Long, Long) callback does nothing.
        DownloadClientHolder.client.newCall(request).enqueue(
            FileDownloadCallback({
                model.resultLiveData.postValue(Result.Error(NetworkException(it)))
            }, appName, folder, { _: Long, _: Long -> }) {
                model.resultLiveData.postValue(Result.Success(it))
            }
        )

    }
}
