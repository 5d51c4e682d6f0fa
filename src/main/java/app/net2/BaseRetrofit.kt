/*
 * Wraps a Retrofit API into cold Flows for JSON posts, GETs, multipart uploads and file downloads,
 * then turns response strings into typed results with app-wide handling of server codes. Each
 * request function builds its body, calls the lazily built BaseApi, and maps the raw ResponseBody
 * through decodeRequest, which decrypts it when encrypts holds an entry for that url. The
 * Flow<String> extensions then parse the common Request envelope and throw ApiException for
 * non-success codes. They route any throwable to requestFailure and codeProcess, which toast, open
 * dialogs or send the user to login. Nothing runs until a flow is collected; noProcess collects
 * for the caller in a given scope.
 */
package app.net2

import android.content.Intent
import app.net.DownloadState
import app.net.NetCode
import app.net.progress.ProgressListener
import app.util.AesUtil
import app.util.DialogHelp
import app.util.JsonUtils
import app.util.LogUtil
import app.util.ResourceHelper
import app.util.ViewUtil
import app.net.progress.ProgressInterceptor
import app.session.AppSession
import com.elbevex.baselib.base.LibApp
import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.d
import com.elbevex.baselib.util.i
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.IdentificationActivity
import com.elbevex.qianliao.activity.LoginMainActivity
import com.elbevex.qianliao.activity.RealNameActivity
import com.elbevex.qianliao.activity.RechargeListActivity
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.URLConnection
import java.util.concurrent.ConcurrentHashMap

object BaseRetrofit {

    const val TAG = "BaseRetrofit"

    /**
     * Keyed by the url string callers pass in, before NetConfig.getUrl; each response removes the
     * entry it uses, so a value set here applies only to the next response for that url.
     */
    val encrypts = ConcurrentHashMap<String, String>()
    /**
     * Looked up by the url the ProgressInterceptor reports; download registers its listener here
     * under its url argument.
     */
    val progressListeners = ConcurrentHashMap<String, ProgressListener>()
    /**
     * Time in milliseconds of the last redirect to login, used by codeProcess to throttle it; it
     * starts at 0, so the first redirect always passes.
     */
    var logtime = 0L

    /**
     * Built on first use, so NetConfig.domainName is read once, while the header values are read
     * again on every request by the interceptor.
     */
    private val retrofit by lazy(::retrofitInit)

    private fun retrofitInit(): BaseApi {
        // The header interceptor is added first, so the ProgressInterceptor sees requests that
        // already carry these headers.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                // who is asking: the session token and the app's own values
                chain.proceed(chain.request().newBuilder()
                    .header("token", AppSession.token)
                    .header("platform", NetConfig.platform)
                    .header("version", NetConfig.version)
                    .header("packages", NetConfig.packages.toString())
                    .header("channel", NetConfig.channel)
                    .header("deviceName", NetConfig.deviceName)
                    .build())
            }
            .addInterceptor(ProgressInterceptor { url, bytesRead, contentLength, done ->
                progressListeners[url]?.onProgress(url, bytesRead, contentLength, done)
            })
            .build()
        // Only the Flow adapter is installed and no converter factory, so responses reach this
        // code as raw ResponseBody that the functions below decode themselves.
        return Retrofit.Builder()
            .baseUrl(NetConfig.domainName + "/")
            .client(client)
            .addCallAdapterFactory(FlowCallAdapterFactory)
            .build()
            .create(BaseApi::class.java)
    }

    /** Runs a call per collection and emits its body; an HTTP error status throws. */
    private object FlowCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null lets Retrofit try other factories for return types that are not Flow.
            if (getRawType(returnType) != Flow::class.java) return null
            // The element type of Flow<T> becomes the body type Retrofit converts; a raw Flow with
            // no type argument fails this cast.
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, Flow<Any>> {
                override fun responseType() = bodyType
                override fun adapt(call: Call<Any>): Flow<Any> = flow {
                    // A Retrofit Call can execute only once, so each collection clones it; execute
                    // blocks the thread, which is why callers move collection onto Dispatchers.IO.
                    val response = call.clone().execute()
                    emit(response.body() ?: throw HttpException(response))
                }
            }
        }
    }

    /**
     * Streams the body to path, emitting a progress state after each chunk and Success with the
     * file at the end.
     */
    private fun downloadFlow(url: String, path: String): Flow<DownloadState> = flow {
        val response = retrofit.download(NetConfig.getUrl(url)).execute()
        val body = response.body() ?: throw HttpException(response)
        val file = File(path)
        // Missing parent directories are created, and an existing file at path is overwritten by
        // outputStream.
        file.parentFile?.mkdirs()
        // contentLength is -1 when the server sends no length, and the fraction then stays at 0.
        val total = body.contentLength()
        var read = 0L
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    output.write(buffer, 0, n)
                    read += n
                    // Example: 4096 bytes read of 16384 gives a fraction of 0.25 with total 16384.
                    emit(DownloadState.Downloading(if (total > 0) read.toFloat() / total else 0f, total))
                }
            }
        }
        emit(DownloadState.Success(file))
    }.catch {
        emit(DownloadState.Error(it))
        throw it
    }

    fun uploadFile(
        url: String, path: String? = null, form_data: String = "",
        params: Map<String, String>? = emptyMap(),
        headers: Map<String, String>? = emptyMap(),
    ): Flow<String> {
        var filePart: MultipartBody.Part? = null
        // The file part is sent only when a path is given; an unknown extension gives a null media
        // type.
        if (!path.isNullOrEmpty()) {
            filePart = File(path).let {
                val requestBody = it.asRequestBody(URLConnection.guessContentTypeFromName(path)?.toMediaTypeOrNull())
                // form_data is the part name the server reads, and it defaults to an empty name.
                MultipartBody.Part.createFormData(form_data, it.name, requestBody)
            }
        }
        // Each text param becomes its own text/plain part.
        val partPar = HashMap<String, RequestBody>()
        params?.forEach {
            partPar[it.key] = it.value.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // The encrypts entry is taken when the response arrives, not when the flow is built.
        return retrofit.uploadFile(NetConfig.getUrl(url), headers, partPar, filePart)
            .map { decodeRequest(it, encrypts.remove(url)) }
    }

    /** Several files under the one part name [form_data], with text [params], in one request. */
    fun uploadFiles(url: String, paths: List<String>, form_data: String, params: Map<String, String>? = emptyMap()): Flow<String> {
        // Each file keeps its own file name and a type guessed from its extension, or null when
        // the extension is unknown.
        val files = paths.map { path ->
            File(path).let { MultipartBody.Part.createFormData(form_data, it.name, it.asRequestBody(URLConnection.guessContentTypeFromName(path)?.toMediaTypeOrNull())) }
        }
        val partPar = params.orEmpty().mapValues { it.value.toRequestBody("text/plain".toMediaTypeOrNull()) }
        // No headers are sent beyond those the client interceptor adds.
        return retrofit.uploadFiles(NetConfig.getUrl(url), emptyMap(), partPar, files)
            .map { decodeRequest(it, encrypts.remove(url)) }
    }

    /**
     * Turns any error from a request flow into a log entry, an optional toast and a failure
     * callback.
     */
    private fun requestFailure(
        throwable: Throwable,
        isToast: Boolean,
        failure: ((Request) -> Unit)?,
    ) {
        LogUtil.e(throwable.message ?: ResourceHelper.getString(R.string.network_anomaly), TAG)
        // An ApiException carries a server code, so it goes through codeProcess, and the toast is
        // skipped when codeProcess returns false because those codes show their own dialog.
        if (throwable is ApiException) {
            val skip = codeProcess(
                throwable.code,
                throwable.message ?: R.string.network_anomaly.getString(),
                failure
            )
            if (isToast && skip) {
                ResourceHelper.toast(throwable.message)
            }
        } else {
            // Other throwables, such as IO errors or the HttpException from the adapter, reach
            // failure with code NetCode.EXCEPTION and the generic network message.
            if (isToast) {
                ResourceHelper.toastRes(R.string.network_anomaly)
            }
            failure?.invoke(Request().apply {
                this.msg = R.string.network_anomaly.getString()
                this.code = NetCode.EXCEPTION
            })
        }
    }

    fun download(
        url: String, filePath: String, listener: ProgressListener
    ): Flow<DownloadState> {
        // Registered before the flow runs, so progress callbacks from the interceptor find the
        // listener by url.
        progressListeners[url] = listener
        // Errors end here after a toast, so collectors get the Error state but no exception;
        // flowOn moves the blocking call, the file writes and this catch onto Dispatchers.IO.
        return downloadFlow(url = url, path = filePath).catch {
            requestFailure(it, true, null)
        }.flowOn(Dispatchers.IO)
    }

    // post a JSON body
    fun post(
        url: String,
        s: String,
        headers: Map<String, Any>? = emptyMap(),
    ): Flow<String> {
        // The JSON string is sent as given, with the charset stated in the Content-Type.
        return retrofit.post(
            NetConfig.getUrl(url), headers, s.toRequestBody(
                "application/json; charset=utf-8".toMediaType()
            )
        ).map { decodeRequest(it, encrypts.remove(url)) }
    }

    fun get(
        url: String,
        params: Map<String, Any>? = emptyMap(),
        headers: Map<String, Any>? = emptyMap(),
    ): Flow<String> {
        return retrofit.get(NetConfig.getUrl(url), headers, params)
            .map { decodeRequest(it, encrypts.remove(url)) }
    }

    fun post(
        url: String,
        params: Map<String, Any>? = emptyMap(),
        headers: Map<String, Any>? = emptyMap()
    ): Flow<String> {
        return retrofit.post(NetConfig.getUrl(url), headers, params)
            .map { decodeRequest(it, encrypts.remove(url)) }
    }

    /**
     * Applies the app-wide reaction to a server code and tells the caller whether it may still
     * show its own toast: false for the three codes that open a dialog, true for every other code.
     */
    fun codeProcess(
        code: Int,
        msg: String = "",
        failure: ((Request) -> Unit)? = null,
        success: (() -> Unit)? = null,
    ): Boolean {
        "\u9519\u8bef\u7801  $code".i()
        // The envelope passed to failure carries the given code and message.
        val request = Request().apply {
            this.msg = msg
            this.code = code
        }
        when (code) {
            // success runs only for NetCode.SUCCESS; failure is not called for SUCCESS,
            // NOT_LOGGED_IN or the two authentication codes.
            NetCode.SUCCESS -> success?.invoke()
            NetCode.NOT_LOGGED_IN -> {
                // send the user back to login, at most once per second
                if (LibApp.topActivity !is LoginMainActivity && logtime < System.currentTimeMillis() - 1000) {
                    logtime = System.currentTimeMillis()
                    // the refused session is dropped before login opens
                    AppSession.token = ""
                    AppSession.uid = ""
                    val intent = Intent(LibApp.instance, LoginMainActivity::class.java)
                    // NEW_TASK is needed to start from the application context, and CLEAR_TASK
                    // empties the back stack so the user cannot return to screens of the dropped
                    // session.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ViewUtil.toActivity(LibApp.instance, intent)
                }
            }
            // The dialog's confirm action opens the recharge list, and failure is also told,
            // unlike the two authentication cases below.
            NetCode.INSUFFICIENT_BALANCE -> {
                // No dialog appears when there is no top activity.
                LibApp.topActivity?.let { act -> DialogHelp.tipsImgDialog(
                    act,
                    "\u94bb\u77f3\u4f59\u989d\u4e0d\u8db3",
                    "\u9a6c\u4e0a\u5145\u503c\uff0c\u522b\u9519\u8fc7\u7f18\u5206",
                    R.drawable.masonry,
                    width = 300.dp()
                ) { ViewUtil.toActivity(act, RechargeListActivity::class.java) } }
                failure?.invoke(request)
                return false
            }
            // Each authentication code opens its own screen from the dialog and returns false
            // without calling failure.
            NetCode.USER_NO_REAL_PERSON -> {
                LibApp.topActivity?.let { act -> DialogHelp.tipsImgDialog(
                    act,
                    R.string.my_set_real1.getString(),
                    R.string.complete_real_tips.getString(),
                    R.drawable.ic_dialog_authentication,
                    151,
                    confirm = "\u53bb\u8ba4\u8bc1",
                    width = 300.dp()
                ) { ViewUtil.toActivity(act, IdentificationActivity::class.java) } }
                return false
            }
            NetCode.USER_NO_ID_AUTH -> {
                LibApp.topActivity?.let { act -> DialogHelp.tipsImgDialog(
                    act,
                    R.string.my_set_autonym1.getString(),
                    R.string.complete_idauth_tips.getString(),
                    R.drawable.ic_dialog_authentication,
                    151,
                    confirm = "\u53bb\u8ba4\u8bc1",
                    width = 300.dp()
                ) { ViewUtil.toActivity(act, RealNameActivity::class.java) } }
                return false
            }
            else -> failure?.invoke(request)
        }
        return true
    }

    /**
     * Parses the envelope on IO, throws for any non-success code and converts its data to
     * classOfT; errors go to requestFailure and the flow then ends without emitting.
     */
    fun <T> Flow<String>.baseProcess(
        classOfT: Class<T>,
        isToastFail: Boolean = true,
        isToastSuccess: Boolean = false,
        failure: ((Request) -> Unit)? = null,
    ): Flow<T> {
        return map {
            val request = parsingResult(it, isToastSuccess)
            // Asking for Request itself returns the whole envelope instead of its data.
            if (classOfT == Request::class.java) {
                request as T
            } else {
                JsonUtils.fromRequestJsonResult(request, classOfT)
            }
        }.flowOn(Dispatchers.IO).catch {
            // The catch sits after flowOn, so requestFailure runs in the collector's context while
            // the network call and the parsing stay on IO.
            requestFailure(it, isToastFail, failure)
        }
    }

    /**
     * Same pipeline as baseProcess, but the envelope's data is read as a list of classOfT.
     */
    fun <T> Flow<String>.pageProcess(
        classOfT: Class<T>,
        isToastFail: Boolean = true,
        isToastSuccess: Boolean = false,
        failure: ((Request) -> Unit)? = null,
    ): Flow<List<T>> {
        return map {
            val request = parsingResult(it, isToastSuccess)
            JsonUtils.fromRequestJsonListResult(request, classOfT)
        }.flowOn(Dispatchers.IO).catch {
            requestFailure(it, isToastFail, failure)
        }
    }

    /**
     * Parses the whole response as classOfT without checking the envelope code, so server errors
     * reach the collector as ordinary values.
     */
    fun <T> Flow<String>.process(
        classOfT: Class<T>,
        isToastFail: Boolean = true,
        failure: ((Request) -> Unit)? = null,
    ): Flow<T> {
        return map {
            JsonUtils.fromJson(it, classOfT)
        }.flowOn(Dispatchers.IO).catch {
            requestFailure(it, isToastFail, failure)
        }
    }

    fun Flow<String>.noProcess(
        c: CoroutineScope,
        isToastFail: Boolean = false,
        isToastSuccess: Boolean = false,
        failure: ((Request) -> Unit)? = null,
        block: ((t: Request) -> Unit)? = null,
    ) {
        // process is used because codes are checked below with codeProcess rather than thrown.
        val flow = process(Request::class.java, isToastFail, failure)
        c.launch {
            flow.collect { request ->
                val skip = codeProcess(request.code, request.msg ?: "", failure) {
                    block?.invoke(request)
                }
                if (request.code == NetCode.SUCCESS) {
                    if (isToastSuccess) {
                        request.msg.toast()
                    }
                } else if (isToastFail && skip) {
                    request.msg.toast()
                }
            }
        }
    }

    /**
     * body.string reads and closes the response, so it is called once on either branch.
     */
    private fun decodeRequest(body: ResponseBody, encrypt: String? = null): String {
        return if (encrypt == null) body.string() else {
            // the AES key is a fixed slice of the encrypt value
            val key = encrypt.substring(10, 26)
            // substring takes the 16 characters at indices 10 to 25, so an encrypt value shorter
            // than 26 throws before decrypting; a null result from decryptCbc becomes a parsing
            // ApiException.
            val decrypt = AesUtil.decryptCbc(key, body.string())
                ?: throw ApiException(R.string.dataParsingFailed.getString(), NetCode.EXCEPTION_PARSING)
            decrypt.d("BaseRetrofit111")
            decrypt
        }
    }

    private fun parsingResult(string: String, isToastSuccess: Boolean): Request {
        val request = JsonUtils.fromJson(string, Request::class.java)
        // Any code other than NetCode.SUCCESS becomes an ApiException with the server message,
        // which the catch in baseProcess or pageProcess hands to requestFailure.
        if (request.code != NetCode.SUCCESS) {
            throw ApiException(request.msg, request.code)
        }
        if (isToastSuccess) {
            request.msg.toast()
        }
        return request
    }
}
