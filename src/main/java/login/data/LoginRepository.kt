/*
 * Runs the login module's network calls synchronously and wraps every outcome in a Result, sending
 * failures through ErrorMessageMapper so callers get localized messages. login performs a two-step
 * handshake: a first call that is expected to fail with code 3 returns the encryption parameters,
 * and a second call sends the encrypted password and a fresh client key pair. Logout treats code
 * 1000 as success, while the second login step treats code 0 as success. keepAlive and
 * updateSession defer to NetClient.safeApiCall.
 */
package login.data

import android.text.TextUtils
import app.util.KotlinHelpersKt.generateRsaKeyPair as createKeys
import app.common.base.util.helper.getDeviceId
import app.util.KotlinHelpersKt.encryptRsaPublic as rsaEncrypt
import app.core.AppGlobals
import app.modules.core.PasswordCrypto
import net.NetClient
import net.NetworkException
import com.talberel.loginmodule.entity.FirstLoginParam
import com.talberel.loginmodule.entity.FirstLoginResponse
import com.talberel.loginmodule.entity.KeepLiveParam
import com.talberel.loginmodule.entity.LogoutParam
import com.talberel.loginmodule.entity.PlatformVersion
import com.talberel.loginmodule.entity.SecondLoginParam
import com.talberel.loginmodule.entity.SecondLoginResponse
import com.talberel.loginmodule.entity.TokenInfo
import com.talberel.loginmodule.entity.UpdateSessionParam
import com.talberel.loginmodule.service.LoginService
import com.talberel.mptcore.entity.Result
import com.google.gson.Gson

object LoginRepository {
    /**
     * Mutable so another LoginService implementation can be swapped in; every call in this object
     * and ChangePwdCoroutine goes through it.
     */
    @JvmField
    var loginService: LoginService = NetClient.createService(LoginService::class.java)

    fun fetchPlatformVersion(): Result<PlatformVersion> {
        try {
            val version = NetClient.execute(loginService.getPlatformVersion())
            // An empty or missing softwareVersion is reported as code 1 instead of a success.
            if (TextUtils.isEmpty(version?.softwareVersion)) {
                return Result.Error(ErrorMessageMapper.mapError(NetworkException(1)))
            }
            if (version != null) {
                return Result.Success(version)
            }
            // Turns a null body into an exception so the catch block maps it like any other
            // failure.
            throw NullPointerException()
        } catch (e: Exception) {
            return Result.Error(ErrorMessageMapper.mapError(e))
        }
    }

    fun login(
        userName: String,
        password: String,
        host: String,
        mac: String,
        userType: String
    ): Result<SecondLoginResponse> {
        try {
            var realm = ""
            var pwd: String
            var encryptPWD: String

            // 首次登录通过错误码 3 返回二次登录所需的加密信息
            try {
                // Success is not the expected path: the server answers with NetworkException code
                // 3 whose message is the JSON for FirstLoginResponse.
                val firstLoginParam = FirstLoginParam(userName, "MPT-APP", "")
                NetClient.execute(loginService.firstLogin(firstLoginParam))
            } catch (e: NetworkException) {
                // Any other code skips the rest of the handshake and reaches the outer catch.
                if (e.code != 3) {
                    throw e
                }
                realm = e.message
            }

            // Also covers the first call returning normally, which leaves realm empty and yields
            // code 1.
            if (TextUtils.isEmpty(realm)) {
                throw NetworkException(1)
            }

            val firstLoginResponse = Gson().fromJson(realm, FirstLoginResponse::class.java)
            // Stored globally so later requests can use the server key.
            AppGlobals.serverInfo.publicKey = firstLoginResponse.publickey

            // 根据登录类型加密密码
            when (userType) {
                "1" -> {
                    pwd = rsaEncrypt(password, firstLoginResponse.publickey)
                    // For user type 1 the RSA ciphertext is both the sent value and the saved
                    // digest; other types send a randomKey-encoded realm digest.
                    encryptPWD = pwd
                }
                else -> {
                    encryptPWD = PasswordCrypto.encodeWithRealm(
                        firstLoginResponse.realm, userName, password
                    )
                    pwd = PasswordCrypto.encodeWithRandomKey(firstLoginResponse.randomKey, encryptPWD)
                }
            }

            // 生成 RSA 密钥对并执行二次登录
            val keyPair = createKeys(1024) as HashMap<String, String>
            // The key pair is a map keyed by "publicKey" and "privateKey"; the public key is sent
            // and both are kept on the response.
            val publicKeyInfo = keyPair["publicKey"]
            val secretKeyString = keyPair["privateKey"]
            val imei = getDeviceId(AppGlobals.mAppContext)

            val secondLoginParam = SecondLoginParam(
                userName,
                userType,
                pwd,
                firstLoginResponse.randomKey,
                firstLoginResponse.encryptType,
                "MPT-APP",
                imei,
                mac,
                publicKeyInfo
            )

            val secondLoginResponse = NetClient.execute(loginService.secondLogin(secondLoginParam))
            if (secondLoginResponse == null || secondLoginResponse.code != 0) {
                if (secondLoginResponse == null) throw NullPointerException()
                val networkException = NetworkException(secondLoginResponse.code, secondLoginResponse.desc)
                // The remaining unlock count or time becomes subCode, which the 2001 and 2002
                // messages format.
                networkException.subCode = parseRemainTimes(secondLoginResponse)
                return Result.Error(ErrorMessageMapper.mapError(networkException))
            }

            // 保存额外数据到响应中
            secondLoginResponse.encryptPWD = encryptPWD
            secondLoginResponse.localPublicKey = publicKeyInfo
            secondLoginResponse.localPrivateKey = secretKeyString
            secondLoginResponse.serverPublicKey = firstLoginResponse.publickey

            return Result.Success(secondLoginResponse)
        } catch (e: Exception) {
            return Result.Error(ErrorMessageMapper.mapError(e))
        }
    }

    fun logout(userName: String?, token: String?): Result<Boolean> {
        return try {
            val logoutParam = LogoutParam(userName, token)
            val commonResponse = NetClient.execute(loginService.logout(logoutParam))
            // Only code 1000 is success; any other code becomes an error carrying the server's
            // desc.
            if (commonResponse?.code == 1000) {
                Result.Success(true)
            } else if (commonResponse != null) {
                Result.Error(ErrorMessageMapper.mapError(NetworkException(commonResponse.code, commonResponse.desc)))
            } else {
                throw NullPointerException()
            }
        } catch (e: Exception) {
            Result.Error(ErrorMessageMapper.mapError(e))
        }
    }

    fun keepAlive(token: String, duration: Int): Result<TokenInfo> =
        NetClient.safeApiCall { loginService.keepAlive(KeepLiveParam(token, duration)) }

    /** Renews the token; the signature binds the login digest to the current token. */
    fun updateSession(encryptPWD: String?, token: String): Result<TokenInfo> =
        NetClient.safeApiCall { loginService.updateSession(UpdateSessionParam(PasswordCrypto.encodeWithRandomKey(token, encryptPWD))) }

    /** 解析剩余解锁次数 */
    private fun parseRemainTimes(response: SecondLoginResponse): Int {
        // Prefers the remaining-times count, falls back to the remaining lock time, and returns 0
        // when neither is present.
        val unlockTimes = response.data?.unlockRemainTimes
        return if (unlockTimes != null) {
            unlockTimes.toInt()
        } else {
            response.data?.unlockRemainTime?.toInt() ?: 0
        }
    }
}
