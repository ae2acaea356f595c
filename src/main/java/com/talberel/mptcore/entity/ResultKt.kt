@file:JvmName("ResultKt")

package com.talberel.mptcore.entity

/**
 * `true` if [Result] is of type [Result.Success].
 */
val Result<*>.succeeded: Boolean
    get() = this is Result.Success<*>
