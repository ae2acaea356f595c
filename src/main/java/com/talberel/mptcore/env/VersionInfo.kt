/*
 * Holds the latest version number and its update URL, kept intact by @Keep during code shrinking.
 */
package com.talberel.mptcore.env

import androidx.annotation.Keep

@Keep
data class VersionInfo(
    val lastVersion: Int,
    val updateUrl: String,
)
