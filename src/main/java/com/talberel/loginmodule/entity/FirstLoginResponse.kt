package com.talberel.loginmodule.entity

/**
 * @Description:登录第一步返回的相应信息
 */
data class FirstLoginResponse(
    var realm: String? = null,//域
    var randomKey: String? = null,//随机key
    var encryptType: String? = null,//加密类型
    var publickey: String? = null//公钥
)
