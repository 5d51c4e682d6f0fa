/*
 * Reads a gift message. onProcessMessage parses the custom element's bytes as JSON into element,
 * and onGetDisplayString shows sent or received plus the gift name.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.tencent.imsdk.v2.V2TIMMessage

import app.util.JsonUtils

/**
 *  礼物消息
 */
class GiftMessageBean : TUIMessageBean() {

    var element: MsgGiftElement? = null

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        val data = v2TIMMessage.customElem.data
        if (data.isEmpty()) {
            return
        }
        element = JsonUtils.fromJson(String(data), MsgGiftElement::class.java)
    }

    override fun onGetDisplayString(): String {
        // If element or its data is null, the bracket shows the text "null".
        return "${if (v2TIMMessage.isSelf) "送出" else "收到"}礼物[${element?.data?.giftName}]"
    }
}
