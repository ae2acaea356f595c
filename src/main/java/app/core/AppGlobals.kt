package app.core

import android.app.Application
import app.prefs.PreferenceStore
import session.LoginSession
import session.LoginUser

/**
 * Process-wide state: the application, the login session and the stored login user.
 */
object AppGlobals {
    /**
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var mAppContext: Application

    @JvmField
    val loginSession = LoginSession()

    var initialized = false

    val serverInfo = ServerInfo()

    class ServerInfo {
        var publicKey: String? = null
    }

    /** Stores the user of the last login (the start reads it back to log in again). */
    fun saveSession(user: LoginUser?) {
        PreferenceStore.getInstance().putValue("LOGIN_USER", user)
    }

    /** The session's token: set by the keep-alive, cleared when the connection is lost. */
    fun setLoginStatus(token: String?) {
        // With no logged-in user the safe call skips the assignment and the token is lost.
        loginSession.user?.token = token
    }

    /**
     * All arguments are positional, so a change to the order of LoginUser's constructor parameters
     * has to be matched here.
     */
    fun newLoginUser() = LoginUser(null, null, null, null, 0, 0, 0, null, "", null, null, null, null, null, null, null, null, null, null, null, null)
}
