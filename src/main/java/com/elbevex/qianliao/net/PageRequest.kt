/*
 * Carries a list payload, which Gson serializes under "data"; it starts as an empty list.
 */
package com.elbevex.qianliao.net

import com.google.gson.annotations.SerializedName

class PageRequest<T : Any> : Request() {
    @SerializedName("data")
    var data: List<T> = mutableListOf()
}
