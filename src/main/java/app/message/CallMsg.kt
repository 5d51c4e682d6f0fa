package app.message

/**
 * Asks for a call room: type is the chat input's call action, id the callee.
 */
class CallMsg<T>(
    val type: String,
    val id: String,
    var callback: MsgCallback<T>? = null
) : MoudleMsg<T>()
