/*
 * An immutable record of user identity fields, all of them non-null strings.
 */
package com.talberel.messgae.entity

data class UserNotify(
    val domain: String,
    val id: String,
    val userId: String,
    val name: String,
    val roleId: String,
    val userName: String
)
