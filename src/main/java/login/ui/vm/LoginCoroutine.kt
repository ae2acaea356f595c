/*
 * A suspend function object that calls LoginManager.login with the stored credentials, host, port
 * and user type, then posts the returned result to the view model's LiveData.
 */
package login.ui.vm

import com.talberel.login.ui.LoginViewModel
import com.talberel.loginmodule.LoginManager
import kotlinx.coroutines.CoroutineScope

class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val userName: String,
    private val password: String,
    private val host: String,
    private val port: Int,
    private val userType: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    fun execute() {
        val result = LoginManager.login(userName, password, host, port, userType, true)
        viewModel.mutableResult.postValue(result)
    }
}
