/*
 * Holds the current login state: server address fields, client identity and the LoginUser whose
 * token and key material the getters read. token, localPrivateKey, secretKey and secretVector are
 * computed from user on every access, so they change as soon as user is set or cleared.
 * currentUser falls back to the LoginUser stored as JSON under LOGIN_USER in PreferenceStore.
 */
package session

import app.prefs.PreferenceStore
import app.util.KotlinHelpersKt.decryptRsaPrivate as mixKeys
import com.google.gson.Gson
import com.talberel.mptcore.env.VersionInfo

class LoginSession {

    var user: LoginUser? = null
        @Synchronized get() = field
        set(user) {
            field = user
        }

    var hostname: String? = null
    var ip: String? = null
    /**
     * HeaderInterceptor puts this port on every outgoing request.
     */
    var port: Int = 443

    var server: String? = null
    var sessionId: String? = null
    var username: String? = null
    var macAddress = "11:22:33:44:55:66"

    var versionInfo: VersionInfo? = null
    var clientId: String? = null

    val secretKey: String
        get() = if (!user?.secretKey.isNullOrEmpty()) {
            mixKeys(user?.secretKey, localPrivateKey)
        } else {
            "4rfvgy7UJMko0pqa"
        }

    val secretVector: String?
        get() = if (user?.secretVector.isNullOrEmpty()) {
            null
        } else mixKeys(user?.secretVector, localPrivateKey)

    val localPrivateKey: String?
        get() = user?.localPrivateKey

    val token: String?
        get() = user?.token

    fun hasToken(): Boolean = user != null && user!!.token != null

    /** The logged-in user, else the one stored by the last login. */
    fun currentUser(): LoginUser? = user ?: Gson().fromJson(PreferenceStore.getInstance().getString("LOGIN_USER"), LoginUser::class.java)

    fun clear() {
        user = null
    }

}
