/*
 * Holds a message-expiry setting taken from a custom message. onProcessMessage stores the custom
 * element's description and, when data is present, parses it with Gson into element.
 * onGetDisplayString prefers that description and falls back to element.desc.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog

/**
 *  消息过期时长配置
 */
class MsgExpiredBean : TUIMessageBean() {

    private var description: String? = null

    var element = MsgExpiredElement()

    override fun onProcessMessage(message: V2TIMMessage?) {
        if (message == null) return
        if (message.customElem == null) {
            return
        }
        // The description is stored before the data check, so it is still shown when the data is
        // missing.
        description = message.customElem.description
        if (message.customElem.data == null) {
            return
        }
        val dataStr = String(message.customElem.data)
        // Empty or malformed data keeps the default element.
        val bean: MsgExpiredElement? = try {
            Gson().fromJson(dataStr, MsgExpiredElement::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        // A null parse result leaves whatever element held before.
        bean?.let { element = it }
        TUIChatLog.d("messageTypingBean", "data = $dataStr")
    }

    override fun onGetDisplayString(): String {
        return description ?: element.desc
    }
}
