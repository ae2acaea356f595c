package login.ui.vm

import com.talberel.login.ui.LoginViewModel
import com.talberel.loginmodule.LoginManager
import kotlin.jvm.internal.Ref

class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val userName: String,
    private val password: String,
    private val host: String,
    private val userType: Ref.ObjectRef<String>,
    private val mac: String
) {
    /**
     * Reads userType.element at call time, so a value set after construction is still used; the
     * result is posted, not returned.
     */
    fun execute() {
        val result = LoginManager.login(userName, password, host, userType.element, mac, true)
        viewModel.mutableResult.postValue(result)
    }
}
