package com.talberel.loginmodule.entity

/**
 * @Description:修改密码参数信息类
 */
data class ChangePasswordParam(var newPassword: String?, var oldPassword: String?)
