/*
 * Generic response envelope holding a numeric code, a description and an optional payload.
 */
package com.talberel.mptcore.entity

open class CommonResponse<T> {
    var code=0
    var desc: String? = null
    var data: T? = null
}
