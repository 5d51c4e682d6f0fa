/*
 * Declares a Retrofit service whose every endpoint takes a full or relative address through @Url,
 * overriding the base URL per call. The GET, form POST, raw-body POST and both multipart uploads
 * also take a header map and return a Flow of the raw ResponseBody, leaving parsing to callers.
 * Only download differs: it returns a plain Call so the streamed body can be read incrementally.
 */
package app.net2

import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import kotlin.jvm.JvmSuppressWildcards

interface BaseApi {
    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>?, @FieldMap params: Map<String, @JvmSuppressWildcards Any>?): Flow<ResponseBody>

    /**
     * Sends the given RequestBody as-is, so its content type comes from that body, not from a form
     * encoding.
     */
    @POST
    fun post(@Url url: String, @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>?, @Body body: RequestBody): Flow<ResponseBody>

    /**
     * Each params entry is appended to the URL as a query parameter.
     */
    @GET
    fun get(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>?,
        @QueryMap params: Map<String, @JvmSuppressWildcards Any>?
    ): Flow<ResponseBody>

    @Streaming
    @GET
    fun download(
        @Url url: String
    ): Call<ResponseBody>

    /**
     * Sends text parts from params plus at most one file part in a single multipart request.
     */
    @Multipart
    @JvmSuppressWildcards
    @POST
    fun uploadFile(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>?,
        @PartMap params: Map<String, RequestBody>?,
        @Part file: MultipartBody.Part?
    ): Flow<ResponseBody>

    /**
     * Same as uploadFile, but with a list of file parts.
     */
    @Multipart
    @JvmSuppressWildcards
    @POST
    fun uploadFiles(
        @Url url: String,
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>?,
        @PartMap params: Map<String, RequestBody>?,
        @Part files: List<MultipartBody.Part>
    ): Flow<ResponseBody>
}
