package app.message

/**
 * Hands a server code met in the chat module (data) to the app's central code handling.
 */
class CallMessage(val data: Int) : MoudleMsg<Any>()
