/*
 * Shows a version notice with two buttons. The back key and taps outside the dialog cannot close
 * it. Each button runs the callback wired to it, if one was given, and then dismisses the dialog,
 * so the caller decides what follows. The style, the blocked cancelling and the four-fifths width
 * are set up the same way as in the download dialog.
 */
package com.talberel.upgrade.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment.STYLE_NO_TITLE
import framework.app.mvvm.base.BaseViewModel
import com.talberel.mptcommonui.R
import com.talberel.mptcommonui.base.BaseDialogFragment
import com.talberel.mptcore.env.VersionInfo
import com.talberel.upgrade.databinding.UpgradeVersionDialogBinding

/**
 * 升级弹窗.
 */
class VersionInfoDialog(
        info: VersionInfo,
        val onSecondaryAction: (()->Unit)?,
        val onPrimaryAction: (()->Unit)?) :
        BaseDialogFragment<UpgradeVersionDialogBinding, BaseViewModel>() {

    /**
     * init { ... } 基本等同于kotlin中的构造函数
     */
    init {
        setStyle(STYLE_NO_TITLE, R.style.common_dialog_style)
    }

    override fun setupView() {
    }

    override fun setupListeners(view: View) {
        // The callback runs before dismiss, so it executes while the fragment is still attached.
        mViewBinding.btnCancel.setOnClickListener{
            onPrimaryAction?.invoke()
            dismiss()
        }

        mViewBinding.btnSure.setOnClickListener{
            onSecondaryAction?.invoke()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Sizing waits for onStart because the window exists only then: a 720 px screen gives a
        // 576 px wide dialog, and the height wraps the content.
        with(dialog!!.window!!){
            val params = attributes
            params.width = 4 * uiHelper.screenWidth / 5
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

}
