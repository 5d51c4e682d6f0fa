package app.message

import androidx.fragment.app.Fragment

/**
 * Fragment may be null, and callback defaults to null when omitted.
 */
data class TimMessage<T>(
    override var fragment: Fragment?,
    val bean: Any,
    val chatInfo: Any,
    val callback: MsgCallback<T>? = null
) : MoudleMsg<T>(fragment)
