/*
 * Uploads a video through the Tencent UGC publish SDK and sets up the TXLiveBase licence.
 * getVideoSign fetches a signature from signUrl, then hands it to publishVideo. publishVideo emits
 * one value and closes: the TXPublishResult when retCode is 0, otherwise null. While the upload
 * runs, the optional callback receives progress as a percentage. init reads the licence URL and
 * key from AppSession.appConfig at call time, and only logs the outcome.
 */
package app.chat.actions

import android.content.Context
import app.net2.ApiException
import app.net2.BaseRetrofit
import app.session.AppSession
import app.util.LogUtil
import com.elbevex.baselib.util.i
import com.elbevex.qianliao.bean.TxSign
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener
import com.tencent.ugcupload.demo.videoupload.TXUGCPublish
import com.tencent.ugcupload.demo.videoupload.TXUGCPublishTypeDef
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest

object TXVideoUtil {

    private val TAG = "TXVideoUploadUtil"

    /**
     * //先从服务器获取签名
     */
    fun getVideoSign(
        context: Context,
        signUrl: String,
        videoPath: String,
        coverPath: String? = null,
        callback: ((Int) -> Unit)? = null,
    ): Flow<TXUGCPublishTypeDef.TXPublishResult?> {
        return with(BaseRetrofit) {
            get(signUrl).baseProcess(TxSign::class.java) {
                // If baseProcess runs this block, it throws ApiException with the response msg and
                // code -1, so the flow fails and no upload starts.
                throw ApiException(it.msg, -1)
            }
        }.flatMapLatest {
            //开始上传
            publishVideo(context, it.sign, videoPath, coverPath, callback)
        }
    }

    /**
     * 上传视频
     * @param context  上下文
     * @param videoPath 视频路径
     * @param coverPath 封面路径 可以为空
     * @param callback 上传进度
     */
    fun publishVideo(
        context: Context,
        signature: String,
        videoPath: String,
        coverPath: String? = null,
        callback: ((Int) -> Unit)? = null,
    ): Flow<TXUGCPublishTypeDef.TXPublishResult?> {
        return callbackFlow {
            val publish = TXUGCPublish(context, "independence_android")
            publish.setListener(object : TXUGCPublishTypeDef.ITXVideoPublishListener {
                override fun onPublishProgress(uploadBytes: Long, totalBytes: Long) {
                    " uploadBytes = $uploadBytes  totalBytes =${totalBytes} ".i()
                    // Multiplying before dividing in Long keeps the integer precision, e.g. 512 of
                    // 2048 bytes gives 51200 / 2048 = 25.
                    callback?.invoke(((uploadBytes * 100 / totalBytes).toInt()))
                }

                override fun onPublishComplete(result: TXUGCPublishTypeDef.TXPublishResult?) {
                    // A null result and a nonzero retCode both emit null, so collectors can tell
                    // only success from failure. The retCode and descMsg are logged.
                    if (result != null && result.retCode == 0) {
                        "上传成功".i()
                        trySend(result)
                    } else {
                        trySend(null)
                    }
                    "${result?.retCode}   ${result?.descMsg}".i()
                    // Closing after the single emission ends the flow and lets awaitClose detach
                    // the listener.
                    close()
                }
            })
            val param = TXUGCPublishTypeDef.TXPublishParam()
            param.signature = signature
            param.videoPath = videoPath

            if (coverPath != null) {
                param.coverPath = coverPath
            }
            param.enableResume = true
            // The listener is registered before this call, so callbacks fired once the upload
            // starts reach it.
            val result = publish.publishVideo(param)
            // A nonzero return means the upload did not start, so null is emitted and the flow ends.
            if (result != 0) {
                trySend(null)
                close()
            }
            // Keeps the callback flow open until it is closed; callbackFlow requires this
            // suspension. A cancelled collector drops the listener.
            awaitClose { publish.setListener(null) }
        }
    }

    fun init(context: Context) {
        TXLiveBase.getInstance().setLicence(
            context,
            AppSession.appConfig.playLicenseUrl,
            AppSession.appConfig.playLicenseKey
        )
        TXLiveBase.setConsoleEnabled(false)
        // The licence load result is only logged; nothing retries on failure.
        TXLiveBase.setListener(object : TXLiveBaseListener() {
            override fun onLicenceLoaded(result: Int, reason: String) {
                LogUtil.i("onLicenceLoaded: result:$result, reason:$reason", TAG)
            }
        })
    }

}
