package app.message

import android.content.Context

/**
 * Asks the app to open the screen called name (e.g. "InfoActivity" with map["id"]).
 */
class ActivityMessage<T>(
    val context: Context,
    val name: String,
    val map: Map<String, String>? = null
) : MoudleMsg<T>()
