/*
 * Hosts the screen for setting a gesture pattern. Data setup attaches a listener that is given
 * this activity to the pattern view, and pressing back asks for confirmation instead of leaving.
 */
package com.android.dahua.verifycomponent

import android.app.AlertDialog
import app.lock.pattern.GiveUpClickListener
import app.lock.pattern.PatternSetListener
import framework.app.mvvm.base.BaseViewModel as AppViewModel
import com.android.dahua.verifycomponent.databinding.ActivityGestureSettingBinding
import com.velvara.lock.gesture.patternsetcheck.PatternSetView
import com.talberel.mptcommonui.base.BaseActivity

class GestureSettingActivity:BaseActivity<ActivityGestureSettingBinding, AppViewModel>() {
    override fun initView() {
    }

    override fun initData() {
        // The view is set up in initData because initView is left empty.
        val patternSettingView: PatternSetView = mViewBinding.patternSettingView!!
        patternSettingView.setListener(PatternSetListener(this))

    }

    /**
     * Back does not leave directly and super is not called. Cancel only closes the dialog, and the
     * give-up button hands control to GiveUpClickListener.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.verify_dialog_title_gesture_setting))
            .setNegativeButton(getString(R.string.verify_cancel), null)
            .setPositiveButton(R.string.verify_give_up, GiveUpClickListener(this))
            .setMessage(getString(R.string.verify_dialog_message_gesture_setting_give_up))
            .create()
            .show()
    }
}
