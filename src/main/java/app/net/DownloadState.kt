/*
 * Reports a download's progress, its finished file, or the error that stopped it, to
 * DownloadMessage.Listener.
 */
package app.net

import java.io.File

sealed class DownloadState {
    /** [progress] is the share read so far, 0..1, of [total] bytes. */
    class Downloading(val progress: Float, val total: Long) : DownloadState()
    class Success(val file: File) : DownloadState()
    class Error(val throwable: Throwable) : DownloadState()
}
