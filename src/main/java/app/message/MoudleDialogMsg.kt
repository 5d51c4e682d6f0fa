package app.message

/**
 * Routed by MoudleMsgHandle.send to the listener's getData, and map may stay null.
 */
data class MoudleDialogMsg<T>(
    val tag: String,
    val uid: String,
    val map: HashMap<String, String>? = null,
    var callback: MoudleMsgCallback<T>? = null
) : MoudleMsg<T>()
