/*
 * Configures the XUpdate library and runs its update check, sending the library's HTTP requests
 * and APK downloads through BaseRetrofit coroutines. init sets the fixed query parameters, a
 * failure listener, silent install and OKHttpUpdateHttpService, and must run before update. update
 * records in the shared isToast flag whether failures should toast, then builds a themed prompt
 * against the updateVersion endpoint and caches the APK in the external cache directory. The
 * service runs each request or download on GlobalScope with Dispatchers.IO and reports back
 * through the library callbacks.
 */
package com.elbevex.qianliao.util

import android.graphics.Color
import com.elbevex.baselib.base.LibApp
import app.net.DownloadState
import app.net.NetCode
import app.util.MediaUtil
import com.elbevex.baselib.util.getColor
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.v
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import app.net2.ApiException
import app.net2.BaseRetrofit
import app.net2.NetConfig
import com.xuexiang.xupdate.XUpdate
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

object XUpdateHelp {
    private const val TAG = "XUpdateHelp"
    /**
     * Read by the failure listener installed in init; each update call overwrites it, so the most
     * recent call decides.
     */
    private var isToast = false

    fun init() {
        XUpdate.get()
            .debug(false)
            .isWifiOnly(false)
            .isGet(true)
            .isAutoMode(false)
            .param("version", NetConfig.version)
            .param("platform", NetConfig.platform)
            .param("packages", NetConfig.packages)
            .param("channel", NetConfig.channel)
            .setOnUpdateFailureListener {
                "${it.detailMsg} code ${it.code}".v(TAG)
                // Every failure is logged, but a toast appears only when the last update call
                // passed true.
                if (!isToast) return@setOnUpdateFailureListener
                it.message.toast()
            }
            .supportSilentInstall(true)
            .setIUpdateHttpService(OKHttpUpdateHttpService())
            .init(LibApp.instance)
    }

    fun update(toast: Boolean) {
        isToast = toast
        XUpdate.newBuild(LibApp.instance)
            .promptThemeColor(R.color.main1.getColor())
            .promptButtonTextColor(Color.WHITE)
            .updateUrl(NetConfig.getUrl("/tl/app/updateVersion"))
            .apkCacheDir(MediaUtil.externalCacheDir().path)
            .supportBackgroundUpdate(true)
            .update()
    }


    class OKHttpUpdateHttpService:IUpdateHttpService{

        /**
         * Holds only the latest download Job, so a second download replaces the reference and
         * cancelDownload reaches only that one.
         */
        var download:Job?=null
        override fun asyncGet(
            url: String,
            params: MutableMap<String, Any>,
            callBack: IUpdateHttpService.Callback
        ) {
            // The coroutine is tied to no lifecycle and keeps running until the request finishes.
            GlobalScope.launch(Dispatchers.IO) {
                BaseRetrofit.run { get(url, params).baseProcess(String::class.java) {
                    // Any failure reaches the callback as the same network_anomaly message with
                    // code NetCode.EXCEPTION.
                    callBack.onError(ApiException(R.string.network_anomaly.getString(), NetCode.EXCEPTION))
                } }.collect {
                    callBack.onSuccess(it)
                }
            }
        }

        override fun asyncPost(
            url: String,
            params: MutableMap<String, Any>,
            callBack: IUpdateHttpService.Callback
        ) {
            GlobalScope.launch(Dispatchers.IO) {
                BaseRetrofit.run { post(url, params).baseProcess(String::class.java) {
                    callBack.onError(ApiException(R.string.network_anomaly.getString(), NetCode.EXCEPTION))
                } }.collect {
                    callBack.onSuccess(it)
                }
            }
        }

        override fun download(
            url: String,
            path: String,
            fileName: String,
            callback: IUpdateHttpService.DownloadCallback
        ) {
            // onStart runs on the caller's thread before the IO coroutine is launched.
            callback.onStart()
            download = GlobalScope.launch(Dispatchers.IO) {
                BaseRetrofit.download(url.getStaticDomain(), MediaUtil.getPath(fileName, path = File(path))) { _, bytesRead, contentLength, _ ->
                    val progress: Float = bytesRead.toFloat() / contentLength
                    "当前进度 $progress   $bytesRead  $contentLength".v(TAG)
                    callback.onProgress(progress, contentLength)
                }.collect {
                    // onProgress can be reached both from the lambda above and from Downloading
                    // states emitted by the flow.
                    when(it){
                        is DownloadState.Downloading->{
                            callback.onProgress(it.progress, it.total)
                        }
                        is DownloadState.Success ->{
                            callback.onSuccess(it.file)
                        }
                        is DownloadState.Error->{
                            callback.onError(it.throwable)
                        }
                    }
                }
            }

        }

        override fun cancelDownload(url: String) {
            // The url argument is not used; the call cancels the stored Job, and nothing happens
            // if no download has started.
            download?.cancel()
        }
    }
}
