/*
 * Carries one payload of any type, which Gson serializes under the key "data".
 */
package com.elbevex.qianliao.net

import com.google.gson.annotations.SerializedName

class BaseRequest<T>(
    @SerializedName("data")
    var data: T
) : Request()
