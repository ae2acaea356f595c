/*
 * Mutable data for the second login; every field is nullable and defaults to null, so a
 * no-argument instance is possible.
 */
package com.talberel.loginmodule.entity

import androidx.annotation.Keep

@Keep
data class SecondLoginParam(
    var userName: String? = null,
    var userType: String? = null,
    var signature: String? = null,
    var randomKey: String? = null,
    var encryptType: String? = null,
    var clientType: String? = null,
    var ipAddress: String? = null,
    var mac: String? = null,
    var publicKey: String? = null

)
