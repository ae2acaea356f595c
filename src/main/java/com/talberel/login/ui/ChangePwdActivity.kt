/*
 * Shows the change-password form and hands the three entered passwords, plus the intent's force
 * flag and account name, to ChangePwdVM. It then reacts to the view model's single result stream:
 * a success restarts the whole app in a new process, while an error only shows its message and
 * leaves the form open.
 */
package com.talberel.login.ui

import android.content.Intent
import android.os.Process
import android.view.View
import app.core.ActivityStack
import app.core.AppGlobals
import com.talberel.login.R
import com.talberel.login.databinding.LoginActivityChangePwdBinding
import com.talberel.mptcommonui.base.BaseActivity
import com.talberel.mptcore.entity.Result

class ChangePwdActivity : BaseActivity<LoginActivityChangePwdBinding, ChangePwdVM>() {

    /**
     * Both extras are read lazily from the launching intent; without them forceFlag is false and
     * accountName is null.
     */
    private val forceFlag: Boolean by lazy { intent.getBooleanExtra("EXTRA_KEY_FORCE", false) }
    private val accountName: String? by lazy { intent.getStringExtra("EXTRA_KEY_NAME") }

    override fun initView() {
        // Every result arrives here, whether a local validation error or the request's outcome, so
        // this is where the loading dialog opened by the button is closed.
        viewModel.result.observe(this) { value ->
            uiHelper.hideLoading()
            when (value) {
                is Result.Success -> {
                    uiHelper.showToast(R.string.login_change_pwd_successful)
                    //更换密码后，无条件重启应用。
                    val launchIntentForPackage: Intent? = AppGlobals.mAppContext.getPackageManager().getLaunchIntentForPackage(AppGlobals.mAppContext.getPackageName())
                    if(ActivityStack.topActivity() != null){
                        // setFlags replaces any flags already on the launch intent, leaving only
                        // CLEAR_TASK; the !! throws if the package has no launch intent.
                        launchIntentForPackage!!.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        ActivityStack.topActivity()?.startActivity(launchIntentForPackage)
                    } else {
                        AppGlobals.mAppContext.startActivity(launchIntentForPackage)
                    }
                    // Finishing every tracked activity and then killing this process means the
                    // restarted launch runs in a fresh process.
                    ActivityStack.finishAll()
                    Process.killProcess(Process.myPid())
                }
                else -> {
                    uiHelper.showToast((value as Result.Error).exception.message)
                }
            }
        }
    }

    override fun initData() {
        mViewBinding.sureBtn.setOnClickListener {
            uiHelper.showLoading(R.string.common_loading)
            viewModel.changePwd(
                mViewBinding.edtOldPwd.text.toString(),
                mViewBinding.edtNewPwd.text.toString(),
                mViewBinding.edtConfirmPwd.text.toString(),
                forceFlag,
                accountName,
            )
        }
        if (AppGlobals.loginSession.server == "220") //隐藏标题栏
            mViewBinding.topTitle.visibility = View.GONE
        mViewBinding.topTitle.setOnTitleClickListener { position ->
            if (position == 0)
                finish()
        }
    }
}
