/*
 * Holds a nullable token and an integer duration, defaulting to null and zero.
 */
package com.talberel.loginmodule.entity

data class KeepLiveParam(var token: String? = null, var duration: Int = 0)
