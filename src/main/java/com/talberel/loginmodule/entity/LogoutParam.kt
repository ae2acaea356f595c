package com.talberel.loginmodule.entity

/**
 * @Description:退出请求参数信息
 */
data class LogoutParam(var userName: String? = null, var token: String? = null)
