package com.talberel.wtrmodule.entity

import androidx.annotation.Keep

/** A user of a talk group; pocStatus "1" while the user is online for talk. */
@Keep
data class GroupUsers(
    val userId: String = "",
    val userName: String? = null,
    val pocStatus: String? = null
)
