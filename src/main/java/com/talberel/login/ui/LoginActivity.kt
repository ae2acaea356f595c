/*
 * Runs the login screen: it pre-fills the form from the session's current user, sends the entries
 * to LoginViewModel and routes on its single result stream. On success it opens the
 * gesture-setting screen on first login, otherwise HomeActivity. Errors show their message, and
 * two specific codes open the forced password change or the upgrade check. The gesture screen
 * answers through onActivityResult with request code 1, after which the first-login flag is
 * cleared and home opens.
 */
package com.talberel.login.ui

import android.content.Intent
import android.text.TextUtils
import app.core.AppGlobals
import net.NetworkException
import session.LoginUser
import app.lock.pattern.PatternLockRepo
import app.lock.pattern.verify.FirstLoginStore
import app.upgrade.UpgradeChecker
import com.android.dahua.verifycomponent.GestureSettingActivity
import com.talberel.homecomponent.HomeActivity
import com.talberel.login.R
import com.talberel.login.databinding.LoginActivityLoginBinding
import com.talberel.mptcommonui.base.BaseActivity
import com.talberel.mptcore.entity.Result
import login.ui.vm.LoginFailureHandler
import login.ui.vm.LoginSuccessHandler
import login.ui.vm.NoOpAction

class LoginActivity : BaseActivity<LoginActivityLoginBinding, LoginViewModel>() {

    override fun initView() {

    }

    override fun initData() {
        val loginUser: LoginUser? = AppGlobals.loginSession.currentUser()
        mViewBinding.accountInput.setText(loginUser?.userName)
        mViewBinding.passwordInput.setText(loginUser?.userPassword)
        mViewBinding.hostInput.setText(loginUser?.host)
        // Falls back to "443" when there is no current user or the user has no port.
        mViewBinding.portInput.setText(
            loginUser?.port?.toString() ?: "443"
        )
        // The selected state mirrors userType "1". The click listener only toggles it, and the
        // login button turns it back into "1" or "0".
        mViewBinding.checkBox.isSelected = "1" == loginUser?.userType
        mViewBinding.checkBox.setOnClickListener(CheckboxToggleListener)

        mViewBinding.loginBtn.setOnClickListener {
            uiHelper.showLoading(R.string.login_show_loading)
            viewModel.apply {
                login(
                    mViewBinding.accountInput.text.toString(),
                    mViewBinding.passwordInput.text.toString(),
                    mViewBinding.hostInput.text.toString(),
                    mViewBinding.portInput.text.toString(),
                    if (mViewBinding.checkBox.isSelected) "1" else "0"
                )
            }
        }
        // Every result, including local validation errors, ends up here, so the loading dialog
        // shown on click is hidden first.
        viewModel.result.observe(this) { value ->
            uiHelper.hideLoading()
            when (value) {
                is Result.Success -> {
                    if (FirstLoginStore.getInstance().isFirstLogin()) {
                        openGestureSetting()
                    } else {
                        startActivity(Intent(this, HomeActivity::class.java))
                        finish()
                    }
                }
                else -> {
                    value as Result.Error
                    if (!TextUtils.isEmpty(value.exception.message))
                        uiHelper.showToast(value.exception.message)
                    // Code 110002 opens ChangePwdActivity in forced mode with the trimmed account
                    // name, which are the extras that activity reads. Code 9999999 hands off to
                    // UpgradeChecker instead, and any other code only shows the toast.
                    if (value.exception.code == 110002) {
                        startActivity(Intent(this, ChangePwdActivity::class.java).apply {
                            putExtra("EXTRA_KEY_FORCE", true)
                            putExtra(
                                "EXTRA_KEY_NAME",
                                mViewBinding.accountInput.text.toString().trim()
                            )
                        })
                    } else if (value.exception.code == 9999999) {
                        UpgradeChecker.checkUpgrade(
                            this,
                            null,
                            LoginSuccessHandler(this),
                            LoginFailureHandler(this),
                            NoOpAction
                        )
                    }
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1 from openGestureSetting is handled, and it proceeds whatever the result
        // code. When no data comes back, no pattern is saved.
        if (requestCode == 1) {
            data?.apply {
                val pwd = getStringExtra("password")
                try {
                    PatternLockRepo.Holder.instance.savePattern(pwd)
                } catch (e: NetworkException) {
                    e.printStackTrace()
                }
            }
            FirstLoginStore.getInstance().setFirstLogin(false)
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        }
    }

    fun openGestureSetting() {
        val intent = Intent(this, GestureSettingActivity::class.java)
        intent.putExtra("IS_SHOW_SKIP_TITLE", true)
        startActivityForResult(intent, 1)
    }
}
