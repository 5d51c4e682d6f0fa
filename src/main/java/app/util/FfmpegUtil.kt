/*
 * Compresses a video by running ffmpeg asynchronously, re-encoding srcpath at 20 fps with the
 * superfast preset into path and overwriting it; progress and results go to listener.
 */
package app.util

import io.microshow.rxffmpeg.RxFFmpegInvoke

object FfmpegUtil {
    /**
     * 视频压缩
     * @param srcpath 原始视频
     * @param path 输出路径
     */
    fun videoCompression(
        srcpath: String,
        path: String,
        listener: RxFFmpegInvoke.IFFmpegListener
    ) {
        val commands = arrayOf("ffmpeg", "-y", "-i", srcpath, "-r", "20", "-preset", "superfast", path)
        RxFFmpegInvoke.getInstance()
            .runCommandAsync(commands, listener)
    }
}
