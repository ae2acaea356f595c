/*
 * Shows a verification screen with a gesture check and an account-verification link, set up by a
 * verify type taken from the launching intent. initView reads the type and sets the flags and the
 * link's visibility. initData then loads any saved pattern into the check view and wires both
 * listeners. Using the link can clear the stored token and password before the screen closes.
 */
package com.android.dahua.verifycomponent

import android.view.View
import app.lock.pattern.PatternCheckListener
import app.lock.pattern.PatternLockRepo
import framework.app.mvvm.base.BaseViewModel as AppViewModel
import app.core.AppGlobals
import com.android.dahua.verifycomponent.databinding.ActivityVerifyBinding
import com.talberel.mptcommonui.base.BaseActivity
import session.LoginUser

class VerifyActivity : BaseActivity<ActivityVerifyBinding, AppViewModel>(),View.OnClickListener {
    companion object{
        const val DEFAULT_TYPE = 0
    }
    var clearOnExit = false
    var accountVerifyVisible = false
    var accountVerifyHidden = false
    var verifyType = 0

    override fun initView() {
        // A missing extra gives type 0. Any type other than 0 or 1 leaves every flag at its
        // default, so clearOnExit stays false.
        verifyType = intent.getIntExtra("KEY_VERIFY_TYPE", DEFAULT_TYPE)
        when (verifyType) {
            0 -> {
                clearOnExit = true
                accountVerifyVisible = true;
                accountVerifyHidden = false;
                mViewBinding.accountVerifyView.visibility = View.VISIBLE
            }
            1 -> {
                clearOnExit = true
                accountVerifyVisible = false;
                accountVerifyHidden = true;
                mViewBinding.accountVerifyView.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        // With no stored pattern, the check view keeps its layout visibility, but its listener is
        // still set below.
        if (PatternLockRepo.Holder.instance.hasPattern()) {
            mViewBinding.patternCheckView.visibility = View.VISIBLE
            val pattern = PatternLockRepo.Holder.instance.pattern
            mViewBinding.patternCheckView.setGesturePswd(pattern)
        }
        mViewBinding.accountVerifyView.setOnClickListener(this)
        mViewBinding.patternCheckView.setCheckListener(PatternCheckListener(this))
    }

    fun clearSession() {
        // A missing current user is replaced by a new one, so a session with a null token and
        // password is saved either way.
        var loginUser: LoginUser? = AppGlobals.loginSession.currentUser()

        // init login user
        if (loginUser == null) loginUser = AppGlobals.newLoginUser()

        // login user info
        loginUser?.token = null

        // clear password together
        loginUser?.userPassword = null
        AppGlobals.saveSession(loginUser)
    }

    override fun onBackPressed() {
        // Back is ignored for type 0, while other types close normally.
        if (verifyType != DEFAULT_TYPE)
            super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_account_verify  -> {
                if (clearOnExit) {clearSession()}
                finish()
            }
        }
    }
}
