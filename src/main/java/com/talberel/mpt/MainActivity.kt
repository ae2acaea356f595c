/*
 * Launch activity that puts fixed server and session values into AppGlobals.loginSession and then
 * runs the permission request action. openLogin moves on to LoginActivity and closes this screen.
 */
package com.talberel.mpt

import android.content.Intent
import android.os.Bundle
import app.startup.ActivityHolder
import app.startup.RequestPermissionsAction
import framework.app.mvvm.base.BaseViewModel
import app.core.AppGlobals
import com.talberel.login.ui.LoginActivity
import com.talberel.mpt.databinding.AppActivityMainBinding
import com.talberel.mptcommonui.base.BaseActivity

class MainActivity : BaseActivity<AppActivityMainBinding, BaseViewModel>(), ActivityHolder {
    override val activity get() = this

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Finishing right after startActivity removes this activity from the back stack, so Back
         * from login does not return here.
         */
        fun openLogin(activity: MainActivity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            activity.finish()

        }
    }

    fun openLogin() = openLogin(this)

    var host: String = ""
    var username: String = ""
    var password: String = ""
    var port: Int = 443
    var mode: String = "0"

    override fun initView() {
        AppGlobals.apply {
            loginSession.server = "220"
            loginSession.sessionId = "20230606"

        }
        RequestPermissionsAction(this).invoke()

    }

    override fun initData() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate. Otherwise BaseActivity would call restartApp, which
        // always returns true here, and would finish this activity after relaunching it. The flag
        // lives in a companion object, so it stays true for every later BaseActivity.
        BaseActivity.Companion.skipAppCheck = true
        super.onCreate(savedInstanceState)
    }

}
