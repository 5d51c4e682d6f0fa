package com.elbevex.qianliao.util

import com.elbevex.baselib.base.LibApp
import app.net.DownloadState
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
     * Set by the latest update() call and read by the failure listener; while false, failures are
     * only logged.
     */
    private var isToast = false

    fun init() {
        XUpdate.get()
            .a(false)
            .h(false)
            .g(true)
            .f(false)
            .param("version", NetConfig.version)
            .param("platform", NetConfig.platform)
            .param("packages", NetConfig.packages)
            .param("channel", NetConfig.channel)
            .setOnUpdateFailureListener {
                "${it.detailMsg} code ${it.code}".v(TAG)
                // Every failure is logged; a toast appears only if the latest update() passed
                // true.
                if (!isToast) return@setOnUpdateFailureListener
                it.message.toast()
            }
            .x(true)
            .setIUpdateHttpService(OKHttpUpdateHttpService())
            .init(LibApp.instance)
    }

    fun update(toast: Boolean) {
        // Stored before the check starts, because the failure listener is registered once in
        // init() and has no per-call argument.
        isToast = toast
        XUpdate.newBuild(LibApp.instance)
            .l(R.color.main1.getColor())
            .h(-1)
            .B(NetConfig.getUrl("/tl/app/updateVersion"))
            .a(MediaUtil.getExternalCacheDir2().path)
            .r(true)
            .u()
    }


    class OKHttpUpdateHttpService:IUpdateHttpService{

        /**
         * Holds only the most recently started download, so cancelDownload stops that one whatever
         * url it gets.
         */
        var download:Job?=null
        override fun asyncGet(
            url: String,
            params: MutableMap<String, Any>,
            callBack: IUpdateHttpService.Callback
        ) {
            GlobalScope.launch(Dispatchers.IO) {
                BaseRetrofit.run { get(url, params).baseProcess(String::class.java) {
                    // Any failure reaches the callback as the same network_anomaly message with
                    // code -100000.
                    callBack.onError(ApiException(R.string.network_anomaly.getString(), -100000))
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
                    callBack.onError(ApiException(R.string.network_anomaly.getString(), -100000))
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
            // Called synchronously, before the coroutine starts, so it comes before any progress
            // call.
            callback.onStart()
            download = GlobalScope.launch(Dispatchers.IO) {
                BaseRetrofit.download(url.getStaticDomain(), MediaUtil.getPath2(fileName, dir = File(path)),) { s, i, size ,light->
                    val progress: Float = i.toFloat() / size
                    "当前进度 $progress   $i  $size".v(TAG)
                    callback.a(progress, size)
                }.collect {
                    when(it){
                        is DownloadState.Downloading->{
                            callback.a(it.progress, it.total)
                        }
                        is DownloadState.Success ->{
                            callback.b(it.file)
                        }
                        is DownloadState.Error->{
                            callback.onError(it.throwable)
                        }
                    }
                }
            }

        }

        /**
         * The url is ignored.
         */
        override fun cancelDownload(url: String) {
            download?.cancel()
        }
    }
}
