package com.tencent.qcloud.tuikit.tuichat.bean.message

/** JSON payload of the message-expiry notice. */
class MsgExpiredElement(val desc: String = "")
