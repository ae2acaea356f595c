package com.talberel.wtrmodule.entity

import androidx.annotation.Keep

/** A talk user; userType "1" a group admin, "2" a member, each in group groupId. */
@Keep
data class MemberInfo(
    val userId: String = "",
    val userName: String? = null,
    val userType: String = "",
    val groupId: String = ""
)
