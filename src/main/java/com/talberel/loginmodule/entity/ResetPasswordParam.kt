package com.talberel.loginmodule.entity

/**
 * @Description:重设密码操作的参数信息类
 */
data class ResetPasswordParam(var username: String?, var oldPassword: String?, var newPassword: String?)
