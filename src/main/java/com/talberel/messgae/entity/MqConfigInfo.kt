/*
 * Holds MQ connection addresses, credentials and a TLS flag, all as nullable strings.
 */
package com.talberel.messgae.entity

data class MqConfigInfo(
    var addr: String? = null, var mqtt: String? = null,
    var userName: String? = null, var password: String? = null,
    var enableTls: String? = null

)
