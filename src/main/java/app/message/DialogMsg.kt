package app.message

/**
 * Routed by MsgHandle.send to the listener's dialogShow, and map may stay null.
 */
data class DialogMsg<T>(
    val tag: String,
    val uid: String,
    val map: HashMap<String, String>? = null,
    var callback: MsgCallback<T>? = null
) : MoudleMsg<T>()
