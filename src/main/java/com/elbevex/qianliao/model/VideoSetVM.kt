/*
 * A ViewModel that manages a user's videos: removing one, saving the selected video URL,
 * compressing and then uploading a local video, and loading pages of a video list. Each network
 * call is built as a flow from BaseRetrofit, processed into a typed result and collected in
 * viewModelScope. The upload path runs in order: FFmpeg compression writes to a temporary path,
 * then onFinish signs and sends that file, and then the result is registered with addVideos. The
 * vidoUrl value is shared state that setVideo reads.
 */
package com.elbevex.qianliao.model

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net2.ApiException
import app.net2.BaseRetrofit
import app.chat.actions.TXVideoUtil
import app.util.FfmpegUtil
import app.session.AppSession
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.collect
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.e
import com.elbevex.baselib.util.v
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.FullScreenVideoBean
import com.elbevex.qianliao.net.Request
import com.gxz.example.videoedit.VideoEditActivity
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class VideoSetVM : BaseVM() {

    /**
     * setVideo reads this value and stops with a toast when it is null or empty.
     */
    var vidoUrl = MutableLiveData<String?>()

    /**
     * Shows a loading dialog that either the baseProcess lambda or the collector dismisses. The
     * caller's block runs only after the flow emits.
     */
    fun removeVideo(id: String, block: () -> Unit) {
        loadDialog(true)
        val param = getMap().apply {
            put("videoInfoId", id)
        }
        val flow = with(BaseRetrofit) {
            post("/tl/user/removeVideo", param).baseProcess(Request::class.java, false) {
                dismissLoadDialog()
            }
        }
        flow.collect(viewModelScope) {
            block()
            dismissLoadDialog()
        }
    }

    fun setVideo() {
        if (vidoUrl.value.isNullOrEmpty()) {
            R.string.select_video_tips.toast()
            return
        }
        val param = getMap().apply {
            // The non-null assertion relies on the emptiness check above, which returns early on
            // null.
            put("url", vidoUrl.value!!)
        }
        val flow = with(BaseRetrofit) {
            post("/tl/user/setVideo", param).baseProcess(Request::class.java)
        }
        flow.collect(viewModelScope) {
            R.string.save_succeed.toast()
        }
    }

    fun uploadVideo(
        activity: Activity,
        path: String,
        width: Int,
        height: Int,
        callback: ((progress: Int) -> Unit)? = null,
        block: (FullScreenVideoBean) -> Unit
    ) {
        loadDialog(true)

        // Compressed output is written to this path, and onFinish later reads the same path for
        // the upload.
        val trimmedVideoPath =
            VideoEditActivity.getTrimmedVideoPath(
                activity,
                "compress"
            )

        // Overall progress starts at 0 before compression begins.
        callback?.invoke(0)

        FfmpegUtil.videoCompression(path, trimmedVideoPath, object : RxFFmpegInvoke.IFFmpegListener {

            override fun onFinish() {
                val flow = with(BaseRetrofit) {
                    // Upload progress fills the second half of the overall progress
                    TXVideoUtil.getVideoSign(activity, "/tl/user/getVideoSign", trimmedVideoPath) {
                        viewModelScope.launch(Dispatchers.Main) {
                            // Upload values map into the upper half: for example, 40 becomes
                            // 40/2+50 = 70. The callback is launched on the main dispatcher.
                            callback?.invoke(it / 2 + 50)
                        }
                    }.flatMapLatest {
                        // A null sign result becomes an ApiException with code -1, so the flow
                        // fails and addVideos is never posted.
                        if (it == null) {
                            throw ApiException(R.string.upload_fail.getString(), -1)
                        }
                        val param = getMap().apply {
                            put("videoId", it.videoId)
                            put("videoUrl", it.videoURL)
                        }
                        // Registers the returned videoId and videoURL. The response is parsed as
                        // FullScreenVideoBean and handed to block.
                        post("/tl/user/addVideos", param)
                    }.baseProcess(FullScreenVideoBean::class.java) {
                        dismissLoadDialog()
                    }
                }
                flow.collect(viewModelScope) { data ->
                    dismissLoadDialog()
                    block(data)
                }
            }

            override fun onProgress(progress: Int, progressTime: Long) {

                progress.toString().v()

                // Compression progress fills the first half of the overall progress
                viewModelScope.launch(Dispatchers.Main) {
                    // Compression values map into the lower half: for example, 60 becomes 30.
                    callback?.invoke(progress / 2)
                }
            }

            override fun onCancel() {
                "onCancel".v()
            }

            // On a compression error no upload starts and block is not called; only the toast and
            // dialog dismissal happen.
            override fun onError(message: String?) {
                R.string.video_processing_failure.toast()
                dismissLoadDialog()
                message?.e()
            }

        })
    }

    /**
     * The requested page is passed back with each result. The pageProcess lambda reports that page
     * with a null list, as opposed to a collected list.
     */
    fun videoData(page: Int, block: (Int, List<FullScreenVideoBean>?) -> Unit) {
        val param = getMap().apply {
            put("userId", AppSession.uid)
            put("page", page.toString())
        }
        val flow = with(BaseRetrofit) {
            get("/tl/user/videoData", param).pageProcess(FullScreenVideoBean::class.java) {
                block(page, null)
            }
        }
        flow.collect(viewModelScope) { data ->
            block(page, data)
        }
    }
}
