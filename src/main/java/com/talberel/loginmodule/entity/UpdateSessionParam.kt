/*
 * Holds one nullable signature, null by default, in a data class.
 */
package com.talberel.loginmodule.entity

import androidx.annotation.Keep

@Keep
data class UpdateSessionParam(var signature: String? = null)
