package com.talberel.loginmodule.entity

/**
 * @Description:剩余锁定时间和次数信息
 */
data class LockRemainInfo(var unlockRemainTime: String? = null, var unlockRemainTimes: String? = null);
