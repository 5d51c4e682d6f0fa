/*
 * Gson reads each server reply into this class; the JSON "data" field lands in result as a raw
 * JsonElement.
 */
package com.elbevex.qianliao.net

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** The server's reply envelope {code, msg, data}; [result] keeps the data part unconverted. */
open class Request {
    var code: Int = 0
    var msg: String = ""

    @SerializedName("data")
    var result: JsonElement? = null
}
