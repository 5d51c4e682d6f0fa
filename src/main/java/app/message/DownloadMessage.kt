/*
 * Carries a download request through MsgHandle, which hands it to the listener's download method.
 */
package app.message

import app.net.DownloadState

/**
 * Asks the app to download url to the file at path; every state goes to listener.
 */
class DownloadMessage<T>(
    val url: String,
    val path: String,
    val listener: Listener
) : MoudleMsg<T>() {
    fun interface Listener {
        fun onState(state: DownloadState)
    }
}
