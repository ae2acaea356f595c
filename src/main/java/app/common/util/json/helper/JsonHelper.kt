package app.common.util.json.helper

import com.google.gson.Gson

/**
 * The one Gson the player's parameter classes are written to JSON with.
 */
class JsonHelper {
    @JvmField
    val gson: Gson = Gson()
}

@JvmField
val jsonHelper = JsonHelper()
