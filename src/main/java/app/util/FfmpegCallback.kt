/*
 * Lets a caller implement three methods instead of RxFFmpeg's four. The listener's callbacks get
 * default bodies that forward to them.
 */
package app.util

import io.microshow.rxffmpeg.RxFFmpegInvoke

/**
 * An RxFFmpeg listener seen as progress, success and failure: a finished run is a success, a
 * cancelled or failed one a failure.
 */
interface FfmpegCallback : RxFFmpegInvoke.IFFmpegListener {
    fun onProgress(progress: Int)

    fun onSuccess(message: String?)

    fun onFailure(message: String?)

    override fun onFinish() = onSuccess(null)

    /**
     * The elapsed time is dropped, and only the percentage is passed on.
     */
    override fun onProgress(progress: Int, progressTime: Long) = onProgress(progress)

    override fun onCancel() = onFailure(null)

    override fun onError(message: String?) = onFailure(message)
}
