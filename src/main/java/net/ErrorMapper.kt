/*
 * Turns any exception into a NetworkException with a localized message: a NetworkException with
 * code 3 gets the broken-connection text, and every other exception becomes code 1.
 */
package net

import app.core.AppGlobals
import com.talberel.mptcore.R

open class ErrorMapper {
    open fun mapError(e: Exception): NetworkException {
        return if (e is NetworkException) {
            if (e.code == 3) {
                e.message = AppGlobals.mAppContext.getString(R.string.mpt_connect_broken)
            }
            e
        } else {
            NetworkException(1, AppGlobals.mAppContext.getString(R.string.mpt_unknown_error))
        }
    }
}
