package app.util

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.elbevex.qianliao.net.Request
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonUtils {
    /**
     * One Gson instance serves every call.
     */
    private val gson: Gson = Gson()

    /**
     * Json转对象
     *
     * @param json String
     * @param classOfT Class<T>
     * @return T
     */
    @JvmStatic
    fun <T> fromJson(json: String, classOfT: Class<T>): T {
        return gson.fromJson(json, classOfT)
    }

    /**
     * json转对象
     *
     * @param json String
     * @param type Type
     * @return T
     */
    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T {
        // Use this form for generic targets such as List<T>, whose element type a Class cannot
        // carry.
        return gson.fromJson(json, type)
    }

    /**
     * 转换成Json字符串
     *
     * @param src Any
     * @return String
     */
    @JvmStatic
    fun toJson(src: Any): String {
        return gson.toJson(src)
    }

    /**
     * 转换成JSONObject
     *
     * @param s String
     * @return JSONObject
     */
    fun toJSONObject(s: String): JSONObject? {
        // Parsed with fastjson, not Gson, so the result is a fastjson JSONObject.
        return JSON.parseObject(s)
    }

    /** The data part of [request] as a [classOfT]. */
    @JvmStatic
    fun <T> fromRequestJsonResult(request: Request, classOfT: Class<T>): T {
        return gson.fromJson(request.result, classOfT)
    }

    /** The data part of [request] as a list of [classOfT]; no data gives an empty list. */
    @JvmStatic
    fun <T> fromRequestJsonListResult(request: Request, classOfT: Class<T>): List<T> {
        return gson.fromJson(request.result, TypeToken.getParameterized(List::class.java, classOfT).type)
            ?: emptyList()
    }
}
