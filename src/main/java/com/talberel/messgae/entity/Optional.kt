/*
 * Wraps a single nullable string and is distinct from java.util.Optional.
 */
package com.talberel.messgae.entity

data class Optional(

    var optional: String? = null

)
