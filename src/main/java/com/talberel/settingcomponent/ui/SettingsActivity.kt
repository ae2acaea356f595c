/*
 * Shows the main settings menu, with rows for gesture lock, logout, password change and about.
 * initData registers this activity as the click listener for all four rows, and onClick routes
 * each row id to its target screen or to logout. The password row appears only for userType "0".
 * onResume refreshes the gesture row's enabled/disabled label from FirstLoginStore, so it reflects
 * changes made on GestureSettingsActivity. Logout shows a loading indicator, runs LogoutAction in
 * a view model job, and restarts the app once that job ends.
 */
package com.talberel.settingcomponent.ui

import android.content.Intent
import android.view.View
import app.core.AppGlobals
import framework.app.mvvm.base.BaseViewModel
import app.lock.pattern.verify.FirstLoginStore
import com.talberel.login.ui.ChangePwdActivity
import app.settings.license.RestartAppTask
import login.ui.LogoutAction
import com.talberel.mptcommonui.base.BaseActivity
import com.talberel.mptcommonui.widgets.CommonTitle
import com.talberel.settingcomponent.R
import com.talberel.settingcomponent.databinding.SetActivitySettingsBinding
import kotlinx.coroutines.launch

class SettingsActivity : BaseActivity<SetActivitySettingsBinding, BaseViewModel>(), View.OnClickListener {
    override fun initData() {
        mViewBinding.kviGesture.setOnClickListener(this)
        mViewBinding.kviLogout.setOnClickListener(this)
        mViewBinding.kviPwd.setOnClickListener(this)
        mViewBinding.kviAbout.setOnClickListener(this)
        // The row is hidden when the user is null or the userType is anything other than "0".
        mViewBinding.kviPwd.setVisibility(if ("0" == AppGlobals.loginSession.user?.userType) View.VISIBLE else View.GONE)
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
     * Runs on every return to this screen, for example after the pattern is toggled, so the label
     * stays current.
     */
    override fun onResume() {
        super.onResume()
        val isSet = FirstLoginStore.getInstance().isPatternSet
        mViewBinding.kviGesture.setTextValue(if (isSet) getString(R.string.set_settings_enable) else getString(R.string.set_settings_unable))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.kviGesture -> { //手势密码
                val intent = Intent(this@SettingsActivity, GestureSettingsActivity::class.java)
                startActivity(intent)
            }

            R.id.kviLogout -> //登出
                logOut()

            R.id.kviPwd -> { //修改密码
                val pwdIntent =
                    Intent(this@SettingsActivity, ChangePwdActivity::class.java)
                startActivity(pwdIntent)
            }

            R.id.kviAbout -> { //关于
                val intent = Intent(this@SettingsActivity, AboutActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * invokeOnCompletion fires when the job ends normally, fails or is cancelled. This means
     * RestartAppTask runs whether or not LogoutAction succeeded.
     */
    private fun logOut() {
        uiHelper.showLoading(R.string.common_loading)
        mViewModel.launchJob {
            LogoutAction()
        }.invokeOnCompletion {
            mViewModel.launch {
                RestartAppTask(this@SettingsActivity).restart()
            }
        }
    }

    override fun initView() {

    }
}
