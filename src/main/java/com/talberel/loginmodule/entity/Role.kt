package com.talberel.loginmodule.entity

/**
 * @Description:角色信息
 */
data class Role(val roleId: String, val roleName: String)
