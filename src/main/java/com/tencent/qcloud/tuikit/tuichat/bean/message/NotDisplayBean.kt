/*
 * Reads the "type" string from the "data" object inside a custom message's JSON payload. The
 * message itself is filtered and always displays as an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.elbevex.baselib.util.v
import com.tencent.imsdk.v2.V2TIMMessage

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject

/**
 *  用于消息过滤
 */
class NotDisplayBean : TUIMessageBean() {

    var type = ""

    override fun onProcessMessage(message: V2TIMMessage?) {
        val data = message?.customElem?.data ?: return
        val dataStr = String(data)
        try {
            val obj: JSONObject? = JSON.parseObject(dataStr)
            val dataObj = obj?.getJSONObject("data")
            // type becomes "" when the data object or its type key is absent. A parse exception is
            // swallowed and leaves type unchanged.
            type = dataObj?.getString("type") ?: ""
            "当前type $type ".v("NotDisplayBean")
        } catch (e: Exception) {
        }
    }

    override fun onGetDisplayString(): String {
        return "";
    }
}
