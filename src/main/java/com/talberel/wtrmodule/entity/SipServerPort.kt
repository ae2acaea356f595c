package com.talberel.wtrmodule.entity

import androidx.annotation.Keep

@Keep
data class SipServerPort(val servicePort: String? = null)
