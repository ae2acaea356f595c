/*
 * A generic message that pairs a mutable method name with an optional payload.
 */
package com.talberel.messgae.entity

open class CommonMessage<T>(
        var method: String,
        var info: T? = null
)
