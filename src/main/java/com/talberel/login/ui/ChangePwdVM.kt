/*
 * Validates a password change locally and starts ChangePwdCoroutine on Dispatchers.Default only
 * when every check passes. Each failed check posts a Result.Error with code 0 and a localised
 * message.
 */
package com.talberel.login.ui

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import framework.app.mvvm.base.BaseViewModel
import app.core.AppGlobals
import app.core.PasswordBlacklist
import net.NetworkException
import com.talberel.login.R
import com.talberel.mptcore.entity.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import login.ui.vm.ChangePwdCoroutine
import java.util.regex.Pattern

class ChangePwdVM : BaseViewModel(){

    val mutableResult = MutableLiveData<Result<Boolean>>()
    val result: LiveData<Result<Boolean>> = mutableResult

    /**
     * Checks run in this order, and the first failure wins: empty old password, empty new
     * password, mismatched confirmation, format, then the weak-password list. Errors are set with
     * setValue, so this must be called on the main thread.
     */
    fun changePwd(oldPwd: String, newPwd: String, confirmPwd: String, force: Boolean, name: String?) {
        if (TextUtils.isEmpty(oldPwd)) {
            mutableResult.value = Result.Error(NetworkException(0, getString(R.string.login_old_pwd_warning)))
        } else if (TextUtils.isEmpty(newPwd)) {
            mutableResult.value = Result.Error(NetworkException(0, getString(R.string.login_new_pwd_warning)))
        } else if (!TextUtils.equals(newPwd, confirmPwd)) {
            mutableResult.value = Result.Error(NetworkException(0, getString(R.string.login_compare_pwd_warning)))
        } else if (newPwd.length > 0 && Pattern.compile("^(?!\\d+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$)([^ '\";:&]){8,32}")
                .matcher(newPwd).matches()) {
            // Reject passwords that appear in the weak-password list
            if (PasswordBlacklist.passwords.any { it.equals(newPwd, ignoreCase = true) }) {
                // The comparison ignores case, so a listed word typed in capitals is still
                // rejected.
                mutableResult.value = Result.Error(NetworkException(0, getString(R.string.login_pwd_Strength_error)))
                return
            }
            viewModelScope.launch(Dispatchers.Default, block = ChangePwdCoroutine(this, force, oldPwd, newPwd, name))
        } else {
            mutableResult.value = Result.Error(NetworkException(0, getString(R.string.login_pwd_format_error)))
        }
    }

    private fun getString(id: Int): String = AppGlobals.mAppContext.getString(id)

}
