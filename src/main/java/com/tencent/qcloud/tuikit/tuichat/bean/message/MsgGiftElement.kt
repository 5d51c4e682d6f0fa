/*
 * Holds a gift custom message's JSON payload: a gift name, count and image URL, nested under data.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

/** JSON payload of a gift custom message. */
class MsgGiftElement(val data: Data = Data()) {
    class Data(val giftName: String = "", val giftNum: Int = 0, val giftUrl: String = "")
}
