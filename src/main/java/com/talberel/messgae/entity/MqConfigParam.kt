/*
 * Request fields that identify the client and project, with an optional nested payload.
 */
package com.talberel.messgae.entity

data class MqConfigParam(
    var clientType: String? = null, var clientMac: String? = null,
    var clientPushId: String? = null, var project: String? = null,
    var method: String? = null, var data: Optional? = null

)
