/*
 * Carries one logged-in user's server address, token timing, account credentials and key material.
 * LoginSession reads token, secretKey, secretVector and localPrivateKey from it, and its
 * currentUser rebuilds an instance from stored JSON with Gson.
 */
package session

data class LoginUser(
    var host: String?,
    var port: Int?,
    var mIP: String?,
    var token: String?,
    var tokenUpdateTime: Long,
    var duration: Int,
    var tokenRate: Int,
    var userName: String?,
    var userId: String,
    var userPassword: String?,
    var userType: String?,
    var sipNum: String?,
    var pocId: String?,
    var pocPassword: String?,
    var secretKey: String?,
    var secretVector: String?,
    var reused: String?,
    var encryptPWD: String?,
    var localPrivateKey: String?,
    var localPublicKey: String?,
    var serverPublicKey: String?
)
