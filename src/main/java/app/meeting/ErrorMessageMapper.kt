/*
 * Singleton ErrorMapper that first applies the base mapping from an exception to a
 * NetworkException. It then replaces the message for three known codes with localized strings
 * taken from the app context.
 */
package app.meeting

import app.core.AppGlobals as MPTCore
import com.talberel.wtrmodule.R
import net.ErrorMapper
import net.NetworkException

internal class ErrorMessageMapper private constructor() : ErrorMapper() {
    companion object {
        val instance = ErrorMessageMapper()
    }

    override fun mapError(exception: Exception): NetworkException {
        return super.mapError(exception).apply {
            // Codes other than 1001, 8033 and 8036 keep the message set by the base mapper.
            when (code) {
                1001 -> {
                    message = MPTCore.mAppContext.getString(R.string.mpt_unknown_error)
                }
                8033 -> {
                    message = MPTCore.mAppContext.getString(R.string.wtr_group_data_expired)
                }
                8036 -> {
                    message = MPTCore.mAppContext.getString(R.string.wtr_group_num_limit)
                }
            }
        }
    }

}
