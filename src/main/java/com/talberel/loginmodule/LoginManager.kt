/*
 * Manages the login session as a singleton. Login resolves the host, fetches the platform version,
 * authenticates, stores the user in the shared login session, starts keep-alive and the message
 * loop, and publishes a login event. Logout sends the server logout, stops keep-alive and
 * messaging, and clears the token and password. Both lock this object, so they never interleave.
 * Account notifications for the current user force a logout and app restart. A keep-alive expiry
 * marks the user offline and starts at most one reconnect loop.
 */
package com.talberel.loginmodule

import android.text.TextUtils
import app.message.MessageLoop
import app.message.MessageManager
import app.message.mqtt.MqManager
import app.util.KotlinHelpersKt.getVersionCode
import app.util.KotlinHelpersKt.matchesRegex as matchesPattern
import app.core.AppGlobals as MPTCore
import com.talberel.messgae.Subscriber
import com.talberel.messgae.entity.CommonMessage
import com.talberel.messgae.entity.UserNotify
import com.talberel.mptcore.entity.Result
import com.talberel.mptcore.env.VersionInfo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.data.KeepAliveScope
import login.data.LoginRepository
import login.data.reConnectLoop
import login.data.restartApp
import net.NetworkException
import session.LoginUser
import java.net.InetAddress
import java.net.UnknownHostException

object LoginManager : CoroutineScope, KeepAliveScope.KeepAliveListener {

    /**
     * Coroutines launched from this object, such as the reconnect loop, run on the Default
     * dispatcher.
     */
    override val coroutineContext = Dispatchers.Default

    /**
     * Holds the current reconnect loop so that onExpired can tell whether one is still running.
     */
    private var reconnectJob: Job? = null

    /**
     * Logout runs on the caller's thread first, and only then is the app restarted on the main
     * scope.
     */
    private fun forceLogout() {
        logout()
        MainScope().launch {
            restartApp()
        }
    }

    init {
        // Runs on first access to the object, so expiry callbacks and account notifications only
        // arrive once LoginManager has been touched.
        KeepAliveScope.listener = this
        MessageManager.let {
            val subscriber = object : Subscriber<UserNotify>(arrayListOf("vms.notifyUserPassword", "vms.notifyUserOverDate", "vms.notifyUserRole", "vms.modifyUser", "vms.notifyLockUser")) {
                override fun onMessage(command: String, content: UserNotify?) {
                    val notify = content as UserNotify?
                    if (notify == null || (notify.id.isNullOrEmpty() == true && notify.userId.isNullOrEmpty() == true)) {
                        // A missing payload, or one with both ids empty, is treated as applying to
                        // everyone and always forces a logout.
                        forceLogout()
                    } else if (notify.id == MPTCore.loginSession.user?.userId
                        || notify.userId == MPTCore.loginSession.user?.userId
                    ) {
                        // Notifications naming a different user are ignored. A match on either id
                        // field is enough.
                        forceLogout()
                    }
                }
            }
            it.addSubscriber(subscriber)
            subscriber.subscribeOn(this)
        }
    }

    fun login(
        userName: String,
        password: String,
        host: String,
        port: Int,
        userType: String,
        checkNeedUpdate: Boolean
    ): Result<Boolean> {
        // Uses the same monitor as logout, so a login cannot run while a logout is half done.
        synchronized(this) {
            var result: Result<*>
            // With a token already present, this returns at once and does not restart keep-alive
            // or the message loop.
            if (MPTCore.loginSession.hasToken()) {
                return Result.Success(true)
            } else {

                val ip = if (matchesPattern("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)", host)) {
                    host
                } else if (!TextUtils.isEmpty(host)) {
                    try {
                        InetAddress.getByName(host).hostAddress
                    } catch (e: UnknownHostException) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    // An empty host and a failed lookup both end here and produce error code 1.
                    null
                }

                result = if (ip == null) {
                    Result.Error(NetworkException(1, MPTCore.mAppContext.getString(R.string.login_ip_error_warning)))
                } else {
                    // These are written before any network call, so they stay set even if the
                    // version fetch or the login fails.
                    with(MPTCore.loginSession) {
                        this.hostname = host
                        this.port = port
                        this.ip = ip
                    }
                    // A failed version fetch is returned as is, and the credential login is never
                    // attempted.
                    result = LoginRepository.fetchPlatformVersion()
                    if (result is Result.Error) {
                        result
                    } else {
                        val secondLogin = LoginRepository.login(userName, password, host, MPTCore.loginSession.macAddress, userType)
                        result = if (secondLogin is Result.Success) {
                            val secondLoginResponse = secondLogin.data
                            // userId is force-unwrapped, so a successful response without a userId
                            // throws instead of returning an error.
                            val user = LoginUser(
                                host = host,
                                port = port,
                                mIP = ip,
                                token = secondLoginResponse.token,
                                tokenUpdateTime = System.currentTimeMillis(),
                                duration = secondLoginResponse.duration,
                                tokenRate = secondLoginResponse.tokenRate,
                                userName = userName,
                                userId = secondLoginResponse.userId!!,
                                userPassword = password,
                                userType = userType,
                                sipNum = secondLoginResponse.sipNum,
                                pocId = secondLoginResponse.pocId,
                                pocPassword = secondLoginResponse.pocPassword,
                                secretKey = secondLoginResponse.secretKey,
                                secretVector = secondLoginResponse.secretVector,
                                reused = secondLoginResponse.reused,
                                encryptPWD = secondLoginResponse.encryptPWD,
                                localPrivateKey = secondLoginResponse.localPrivateKey,
                                localPublicKey = secondLoginResponse.localPublicKey,
                                serverPublicKey = secondLoginResponse.serverPublicKey
                            )
                            // Version info is recorded only when both lastVersion and updateUrl
                            // are present.
                            if (secondLoginResponse.versionInfo != null
                                && secondLoginResponse.versionInfo?.lastVersion != null
                                && secondLoginResponse.versionInfo?.updateUrl != null
                            ) {
                                val versionInfo = VersionInfo(
                                    secondLoginResponse.versionInfo!!.lastVersion!!,
                                    secondLoginResponse.versionInfo!!.updateUrl!!
                                )
                                MPTCore.loginSession.versionInfo = versionInfo
                                // If the installed code is 10 and lastVersion is 12, the user is
                                // saved without a token and error 9999999 is returned.
                                // loginSession.user stays unset, and neither keep-alive nor
                                // messaging is started.
                                if (checkNeedUpdate && getVersionCode(MPTCore.mAppContext) < versionInfo.lastVersion) {
                                    user.token = null
                                    MPTCore.saveSession(user)
                                    return Result.Error(NetworkException(9999999))
                                }
                            }
                            synchronized(MPTCore.loginSession) {
                                MPTCore.loginSession.user = user
                            }
                            MPTCore.saveSession(user)
                            Result.Success(true)
                        } else {
                            secondLogin
                        }
                        result
                    }
                }
            }
            if (result is Result.Success) {
                // 启动保活服务
                KeepAliveScope.startKeepAlive(MPTCore.loginSession.user!!.duration, MPTCore.loginSession.user!!.tokenRate)
                // 启动消息循环
                synchronized(MessageManager) {
                    MqManager.connect()
                    // A new MessageLoop is launched only if there is no job or the previous one
                    // has finished. This avoids two loops after logout and then login.
                    MessageManager.job?.let { job ->
                        if (!job.isActive) {
                            MessageManager.running = true
                            MessageManager.job = MessageManager.launch { MessageLoop() }
                        }
                    } ?: run {
                        MessageManager.running = true
                        MessageManager.job = MessageManager.launch { MessageLoop() }
                    }
                }
                val loginEvent = CommonMessage<Any>("com.talberel.loginmodule.login")
                // The login event is queued, while logout dispatches its event directly.
                MessageManager.enqueue(Gson().toJson(loginEvent))
                return Result.Success(true)
            }

            return result as Result.Error
        }
    }

    fun logout() {
        synchronized(this) {
            MPTCore.loginSession.let {
                it.user?.let { user ->
                    val token = it.token

                    // The server logout is sent only when both a user and a token exist. The local
                    // cleanup below runs either way.
                    if (token != null) {
                        LoginRepository.logout(user.userName, token)
                    }
                }
                // 发布登出事件
                val logoutEvent = CommonMessage<Any>("com.talberel.loginmodule.logout")
                // The logout event is dispatched before the queue is cleared below, so it is not
                // dropped with the pending messages.
                MessageManager.dispatchMessage(Gson().toJson(logoutEvent))
                // 停止保活服务
                KeepAliveScope.stopKeepAlive()
                // 停止消息循环
                synchronized(MessageManager) {
                    // The MQTT client is dropped and running is set false, but the loop job is not
                    // cancelled. Login later checks job.isActive before starting a new one.
                    MqManager.client?.disconnect()
                    MqManager.client = null
                    MessageManager.running = false
                    MessageManager.msgQueue.clear()
                }
                // 清空登录信息
                it.user?.token = null
                it.user?.userPassword = null
                MPTCore.saveSession(it.user)
            }
        }
    }

    override fun onExpired() {
        // 标记当前状态为离线并发布事件
        MPTCore.setLoginStatus(null)
        val disconnectEvent = CommonMessage<Any>("com.talberel.loginmodule.disconnect")
        MessageManager.enqueue(Gson().toJson(disconnectEvent))

        // 尝试重连
        if (reconnectJob == null || reconnectJob?.isActive == false) {
            // Repeated expiries while a reconnect loop is active do not start a second loop.
            reconnectJob = launch { reConnectLoop() }
        }
    }

    /**
     * Whatever content the keep-alive reports, null included, is passed on as the login status.
     */
    override fun onMessage(content: String?) {
        // 设置当前登录状态
        MPTCore.setLoginStatus(content)
    }

}
