package com.talberel.loginmodule.entity

/**
 * @Description:平台版本信息
 */
data class PlatformVersion(val copyright: String?, val patchVersion: String?, val platform: String?, val protocolVersion: String?, val softwareVersion: String?)
