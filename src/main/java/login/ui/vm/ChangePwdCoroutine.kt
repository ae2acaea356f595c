/*
 * Performs a password change as a coroutine body and posts the Result to ChangePwdVM's LiveData. A
 * normal change encodes both passwords alone, while a forced reset encodes them with the user name
 * and sends that name too. Only success code 1000 counts, and all other outcomes go through
 * ErrorMessageMapper.
 */
package login.ui.vm

import app.modules.core.PasswordCrypto
import net.NetClient
import net.NetworkException
import login.data.ErrorMessageMapper
import login.data.LoginRepository
import com.talberel.login.ui.ChangePwdVM
import com.talberel.loginmodule.LoginManager
import com.talberel.loginmodule.entity.ChangePasswordParam
import com.talberel.loginmodule.entity.LockRemainInfo
import com.talberel.loginmodule.entity.ResetPasswordParam
import com.talberel.mptcore.entity.Result
import kotlinx.coroutines.CoroutineScope

/**
 * 修改密码协程处理
 */
class ChangePwdCoroutine(
    private val viewModel: ChangePwdVM,
    private val isForceReset: Boolean,
    private val oldPwd: String,
    private val newPwd: String,
    private val userName: String?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the work runs synchronously on the coroutine's dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    fun execute() {
        if (!isForceReset) {
            val encodedOldPwd = PasswordCrypto.encode(oldPwd)
            val encodedNewPwd = PasswordCrypto.encode(newPwd)
            val result: Result<Boolean> = try {
                val response = NetClient.execute(
                    LoginRepository.loginService.changePassword(ChangePasswordParam(encodedNewPwd, encodedOldPwd))
                )
                if (response?.code == 1000) {
                    Result.Success(true)
                } else {
                    // A non-1000 response takes the remaining unlock count from LockRemainInfo as
                    // subCode, defaulting to 0, which code 2247 formats into its message.
                    val networkException = NetworkException(response!!.code, response.desc)
                    val data = response.data as LockRemainInfo?
                    networkException.subCode = data?.unlockRemainTimes?.toInt() ?: 0
                    Result.Error(ErrorMessageMapper.mapError(networkException))
                }
            } catch (e: Exception) {
                Result.Error(ErrorMessageMapper.mapError(e))
            }
            // 修改成功后注销当前登录
            if (result is Result.Success) {
                LoginManager.logout()
            }
            // postValue lets this run off the main thread and delivers the result asynchronously.
            viewModel.mutableResult.postValue(result)
        } else {
            // Forced reset needs a user name; a null here throws before the try block can catch
            // it.
            val user = userName!!
            val encodedOldPwd = PasswordCrypto.encodeWithUser(user, oldPwd)
            val encodedNewPwd = PasswordCrypto.encodeWithUser(user, newPwd)
            val result: Result<Boolean> = try {
                val response = NetClient.execute(
                    LoginRepository.loginService.forceRestPassword(ResetPasswordParam(user, encodedOldPwd, encodedNewPwd))
                )
                if (response?.code == 1000) {
                    Result.Success(true)
                } else {
                    // Unlike the normal change, no subCode is set, so a 2247 reply formats 0.
                    Result.Error(ErrorMessageMapper.mapError(NetworkException(response!!.code, response.desc)))
                }
            } catch (e: Exception) {
                Result.Error(ErrorMessageMapper.mapError(e))
            }
            viewModel.mutableResult.postValue(result)
        }
    }
}
