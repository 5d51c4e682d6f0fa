package app.message

import androidx.fragment.app.FragmentActivity

/**
 * Routed by MsgHandle.send to the listener's getData, and activityContext is passed on
 * to MoudleMsg.
 */
data class DataMsg<T>(
    val activityContext: FragmentActivity?,
    val tag: String,
    val map: Map<String, String>,
    var callback: MsgCallback<T>? = null
) : MoudleMsg<T>(activityContext)
