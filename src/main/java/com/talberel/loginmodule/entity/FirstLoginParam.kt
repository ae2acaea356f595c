package com.talberel.loginmodule.entity

/**
 * @Description:登录第一步参数信息
 */
data class FirstLoginParam(
    var userName: String? = null,//用户名
    var clientType: String? = null,//登录方式
    var ipAddress: String? = null//IP地址
)
