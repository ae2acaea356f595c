/*
 * After login, does nothing when an update is usable; otherwise opens gesture setup on first
 * login, or starts HomeActivity and finishes the login screen.
 */
package login.ui.vm

import android.content.Intent
import app.lock.pattern.verify.FirstLoginStore
import com.talberel.homecomponent.HomeActivity
import com.talberel.login.ui.LoginActivity

/**
 * 登录成功处理器：处理首次登录跳转手势设置页或直接跳转主页
 */
class LoginSuccessHandler(
    private val activity: LoginActivity
) : (Boolean) -> Unit {
    override fun invoke(isUsableUpdate: Boolean) {
        // A true flag leaves navigation to the update flow, so this handler does nothing.
        if (!isUsableUpdate) {
            val firstLoginStore = FirstLoginStore.getInstance()
            if (firstLoginStore.isFirstLogin()) {
                activity.openGestureSetting()
            } else {
                activity.startActivity(Intent(activity, HomeActivity::class.java))
                activity.finish()
            }
        }
    }
}
