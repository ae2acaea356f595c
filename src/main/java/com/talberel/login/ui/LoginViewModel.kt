/*
 * Validates login form input and, when it is acceptable, starts LoginCoroutine on
 * Dispatchers.Default with the port as an integer. Otherwise it posts a Result.Error with code 0
 * and a localised message.
 */
package com.talberel.login.ui

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import framework.app.mvvm.base.BaseViewModel
import app.core.AppGlobals
import net.NetworkException
import app.util.KotlinHelpersKt
import com.talberel.login.R
import com.talberel.mptcore.entity.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.ui.vm.LoginCoroutine

class LoginViewModel : BaseViewModel(){

    val mutableResult = MutableLiveData<Result<Boolean>>()
    val result: LiveData<Result<Boolean>> = mutableResult

    fun login(userName: String, password: String, host: String, port: String, userType: String) {
        var portNum = 0
        // Empty checks run in the order account, password, host, port, and only the first failure
        // is reported.
        if (TextUtils.isEmpty(userName)) {
            mutableResult.value = Result.Error(NetworkException(0, getString(R.string.login_account_warning)))
        } else if (TextUtils.isEmpty(password)) {
            mutableResult.value = Result.Error(NetworkException(0, getString(R.string.login_pwd_warning)))
        } else if (TextUtils.isEmpty(host)) {
            mutableResult.value = Result.Error(NetworkException(0, getString(R.string.login_ip_empty_warning)))
        } else if (TextUtils.isEmpty(port)) {
            mutableResult.value = Result.Error(NetworkException(0, getString(R.string.login_port_empty_warning)))
        } else {
            // Port text that is not a valid Int, such as "abc" or "99999999999", leaves portNum at
            // 0, which then fails the range check.
            try {
                portNum = port.toInt()
            } catch (e: Exception) {
            }
            // Besides being between 1 and 65535, the text must match a pattern that forbids a
            // leading zero, so "0443" is refused even though it parses to 443.
            if (portNum <= 65535 && portNum > 0 && KotlinHelpersKt.matchesRegex("^[1-9]\\d*$", port)) {
                viewModelScope.launch(Dispatchers.Default, block = LoginCoroutine(this, userName, password, host, portNum, userType))
            } else {
                mutableResult.value = Result.Error(NetworkException(0, getString(R.string.login_port_error_warning)))
            }
        }
    }

    private fun getString(id: Int): String = AppGlobals.mAppContext.getString(id)

}
