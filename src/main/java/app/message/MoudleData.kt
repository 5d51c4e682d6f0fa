package app.message

import androidx.fragment.app.FragmentActivity

/**
 * Routed by MoudleMsgHandle.send to the listener's codeProcess, and activityContext is passed on
 * to MoudleMsg.
 */
data class MoudleData<T>(
    val activityContext: FragmentActivity?,
    val tag: String,
    val map: Map<String, String>,
    var callback: MoudleMsgCallback<T>? = null
) : MoudleMsg<T>(activityContext)
