package com.talberel.wtrmodule.entity

import androidx.annotation.Keep

@Keep
data class SetGroupMemberReq(val userIds: List<String>)
