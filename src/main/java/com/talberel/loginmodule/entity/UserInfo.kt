package com.talberel.loginmodule.entity

import androidx.annotation.Keep

/****
 *@Description: 用户信息
 */
@Keep
data class UserInfo(
        val email: String?,
        val enableExpireDate: String?,
        val enableMPT: String?,
        val enableMacAddresses: String?,
        val enablePasswordValidity: String?,
        val expireDate: String?,
        val forceResetPassword: String?,
        val id: String,
        val macAddresses: List<String?>?,
        val memo: String?,
        val name: String?,
        val passwordValidity: String?,
        val ptzLevel: String?,
        val reuse: String,
        val roles: List<Role>?,
        val status: String?,
        val username: String
)
