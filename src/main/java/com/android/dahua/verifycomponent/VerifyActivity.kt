package com.android.dahua.verifycomponent

import android.view.View
import app.lock.pattern.PatternCheckListener
import app.lock.pattern.VerifyManager
import app.core.mvvm.viewmodel.AppViewModel
import app.core.account.AppGlobals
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
        // A missing extra falls back to type 0. Values other than 0 and 1 keep the field defaults
        // and leave the view as laid out.
        verifyType = intent.getIntExtra("KEY_VERIFY_TYPE", DEFAULT_TYPE)
        when (verifyType) {
            0 -> {
                clearOnExit = true
                accountVerifyVisible = true;
                accountVerifyHidden = false;
                mViewBinding.tvAccountVerify.visibility = View.VISIBLE
            }
            1 -> {
                clearOnExit = true
                accountVerifyVisible = false;
                accountVerifyHidden = true;
                mViewBinding.tvAccountVerify.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        if (VerifyManager.instance().hasPattern()) {
            mViewBinding.patterncheck.visibility = View.VISIBLE
            val pattern = VerifyManager.instance().pattern
            mViewBinding.patterncheck.setGesturePswd(pattern)
        }
        mViewBinding.tvAccountVerify.setOnClickListener(this)
        mViewBinding.patterncheck.setCheckListener(PatternCheckListener(this))
    }

    fun clearSession() {
        // With no cached user, a new one is created, so a record with a cleared token and password
        // is always saved.
        var loginUser: LoginUser? = AppGlobals.cache.currentUser()

        // init login user
        if (loginUser == null) loginUser = AppGlobals.instance.newLoginUser()

        // login user info
        loginUser?.token = null

        // clear password together
        loginUser?.userPassword = null
        AppGlobals.instance.saveLoginUser(loginUser)
    }

    /**
     * With type 0, back does nothing, so the screen is left only through the account-verify link
     * or a successful check.
     */
    override fun onBackPressed() {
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
