/*
 * Pairs a nullable token with an Int duration defaulting to 0.
 */
package com.talberel.loginmodule.entity

import androidx.annotation.Keep

@Keep
data class TokenInfo(var token: String? = null, var duration: Int = 0)
