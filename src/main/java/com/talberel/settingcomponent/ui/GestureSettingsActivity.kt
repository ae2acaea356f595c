/*
 * Manages the on/off state of a gesture pattern lock and the row that changes the pattern. The
 * shared flag FirstLoginStore.isPatternSet decides both the switch's selected state and whether
 * the change row is visible. Turning the switch on, or tapping the change row, launches
 * GestureSettingActivity with request code 1. onActivityResult then saves the returned "password"
 * through PatternLockRepo and updates the views. Turning the switch off clears the local gesture
 * data and the stored pattern, then resets the views.
 */
package com.talberel.settingcomponent.ui

import android.content.Intent
import android.view.View
import app.core.AppGlobals
import net.NetworkException
import framework.app.mvvm.base.BaseViewModel
import app.lock.pattern.PatternLockRepo
import app.lock.pattern.verify.FirstLoginStore
import com.android.dahua.verifycomponent.GestureSettingActivity
import com.talberel.mptcommonui.base.BaseActivity
import com.talberel.mptcommonui.widgets.CommonTitle
import com.talberel.settingcomponent.R
import com.talberel.settingcomponent.databinding.SetActivityGestureSettingsBinding

/**
 * 手势设置
 */
class GestureSettingsActivity :
    BaseActivity<SetActivityGestureSettingsBinding, BaseViewModel>(), View.OnClickListener {

    /**
     * Reads isPatternSet once here to set the initial UI. Later changes come only from
     * onActivityResult and onClick.
     */
    override fun initData() {
        val isFirstLogin = FirstLoginStore.getInstance().isPatternSet
        mViewBinding.kviChange.setVisibility(if (isFirstLogin) View.VISIBLE else View.GONE)
        mViewBinding.gestureSwitch.setSelected(isFirstLogin)
        mViewBinding.kviChange.setOnClickListener(this)
        mViewBinding.gestureSwitch.setOnClickListener(this)
        if (AppGlobals.loginSession.server == "220") {
            mViewBinding.topTitle.visibility = View.GONE
        }
        mViewBinding.topTitle.setOnTitleClickListener(object : CommonTitle.OnTitleClickListener {
            override fun onTitleClick(position: Int) {
                if (position == 0) {
                    finish()
                }
            }
        })
    }

    /**
     * 跳转手势设置
     *
     * @param isFirstCreate 是否首次打开
     */
    private fun openGestureSetting(isFirstCreate: Boolean) {
        val pwd = PatternLockRepo.Holder.instance.pattern
        val intent = Intent(this, GestureSettingActivity::class.java)
        // The extra is true only when the switch starts pattern creation, and false when the
        // change row is tapped.
        intent.putExtra("IS_SHOW_SKIP_TITLE", isFirstCreate)
        // Request code 1 must match the check in onActivityResult, or the returned pattern is
        // never saved.
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that carries data is processed. A closed screen with no data intent leaves
        // the state unchanged.
        if (requestCode == 1 && data != null) {
            FirstLoginStore.getInstance()
            val localPassword: String? = data.getStringExtra("password")
            // A NetworkException from saving is logged and leaves the switch and change row as
            // they are.
            try {
                PatternLockRepo.Holder.instance.savePattern(localPassword)
            } catch (e: NetworkException) {
                e.printStackTrace()
                return
            }

            // These steps run only after a successful save, so the switch and the change row show
            // as enabled and setFirstLogin(false) is recorded.
            mViewBinding.kviChange.setVisibility(View.VISIBLE)
            mViewBinding.gestureSwitch.setSelected(true)
            FirstLoginStore.getInstance().setFirstLogin(false)
        }
    }

    override fun onClick(view: View?) {
        when (view?.getId()) {
            R.id.kviChange -> openGestureSetting(false)
            R.id.gestureSwitch -> {
                // If a pattern is already set, the tap turns it off; otherwise the tap starts
                // creating one.
                val isNotFirstLogin = FirstLoginStore.getInstance().isPatternSet
                if (isNotFirstLogin) {
                    //清除手势密码
                    FirstLoginStore.getInstance().clearGestureData()
                    try {
                        PatternLockRepo.Holder.instance.clearPattern()
                    } catch (e: NetworkException) {
                        e.printStackTrace()
                    }
                    mViewBinding.gestureSwitch.setSelected(false)
                    mViewBinding.kviChange.setVisibility(View.GONE)
                } else {
                    openGestureSetting(true)
                }
            }
        }
    }

    override fun initView() {

    }
}
