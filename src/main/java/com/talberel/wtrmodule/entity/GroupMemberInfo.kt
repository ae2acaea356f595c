package com.talberel.wtrmodule.entity

import androidx.annotation.Keep

@Keep
data class GroupMemberInfo(val users: List<GroupUsers>? = null)
