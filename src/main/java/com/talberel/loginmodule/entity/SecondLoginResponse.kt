/*
 * Response to the second login, adding mutable fields to a CommonResponse typed with
 * LockRemainInfo; numeric fields default to 0, most text fields to null.
 */
package com.talberel.loginmodule.entity

import androidx.annotation.Keep
import com.talberel.mptcore.entity.CommonResponse

/****
 *@Description: 第二次登陆返回对象
 */
@Keep
class SecondLoginResponse : CommonResponse<LockRemainInfo>() {
    var duration = 0

    var token: String? = null

    var pocPassword: String? = null

    var versionInfo: VersionInfo? = null

    var emapUrl: String? = null

    var userId: String? = null

    var secretKey: String? = null

    var secretVector: String? = null

    var tokenRate = 0

    var pocId: String? = null

    var reused: String? = null

    var serviceAbilty: List<String>? = null

    var encryptPWD: String? = null
    var sipNum: String? = null

    /**
     * These three key fields default to empty strings rather than null, unlike the other text
     * fields.
     */
    var localPrivateKey: String? = ""

    var localPublicKey: String? = ""

    var serverPublicKey: String? = ""

}
