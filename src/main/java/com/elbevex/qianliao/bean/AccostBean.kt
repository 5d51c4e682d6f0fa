package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

/** A greeting (id from the server). status 0 = pending review; content is the voice URL, length in seconds. */
class AccostBean(
    val id: String = "",
    var remark: String = "",
    val status: Int = 0,
    val content: String = "",
    val length: Int = 0
) : ConfuseBean()
