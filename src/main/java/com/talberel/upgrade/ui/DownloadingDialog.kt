/*
 * Shows a dialog that cannot be dismissed while an upgrade package downloads, then acts on the
 * outcome. setupView registers the observer on resultLiveData first and only then starts
 * DownloadTask on a background dispatcher, so a result has a listener waiting when it arrives. A
 * success value is treated as a local file path and handed to the system package installer. Any
 * other value goes to the onError callback.
 */
package com.talberel.upgrade.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import android.view.WindowManager
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment.STYLE_NO_TITLE
import androidx.lifecycle.viewModelScope
import app.upgrade.download.DownloadTask
import com.talberel.mptcommonui.R
import com.talberel.mptcommonui.base.BaseDialogFragment
import com.talberel.mptcore.entity.Result
import com.talberel.mptcore.env.VersionInfo
import com.talberel.upgrade.databinding.UpgradeDownloadingDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * 升级下载弹窗.
 */
class DownloadingDialog(
    val versionInfo: VersionInfo,
    val onError: ((Result.Error) -> Unit)?) :
    BaseDialogFragment<UpgradeDownloadingDialogBinding, DownloadViewModel>() {

    init {
        setStyle(STYLE_NO_TITLE, R.style.common_dialog_style)
    }

    override fun setupView() {
        //下载状态监听
        with(viewModel) {
            resultLiveData.observe(this@DownloadingDialog){
                 if(it is Result.Success){
                     val context = requireContext()
                     val apkFile = File(it.data)
                     val intent = Intent(Intent.ACTION_VIEW)
                     intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 24
                         intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                         intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                         // The authority must match a FileProvider declared in the manifest, and
                         // the file must sit under one of its configured paths, or getUriForFile
                         // throws.
                         val contentUri = FileProvider.getUriForFile(context,
                                 "com.talberel.mpt.fileprovider", apkFile)
                         intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                     } else {
                         intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
                     }
                     context.startActivity(intent)
                     Process.killProcess(Process.myPid())
                 }else{
                     onError?.invoke(it as Result.Error)
                 }
             }

            // The coroutine belongs to the view model's scope, so that scope is cancelled when the
            // view model is cleared.
            viewModelScope.launch(Dispatchers.Default) {
                DownloadTask(this@with, versionInfo).run()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both calls are needed: isCancelable blocks the back key and setCanceledOnTouchOutside
        // blocks taps outside the dialog.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        with(dialog!!.window!!) {
            val params = attributes
            // The width is four fifths of the screen, so 1080 px gives 864 px. This runs in
            // onStart because the dialog window exists only by then.
            params.width = 4 * uiHelper.screenWidth / 5
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    override fun setupListeners(view: View) {
    }
}
