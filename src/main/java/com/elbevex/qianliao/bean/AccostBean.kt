package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

/** A greeting. status 0 = pending review; content is the voice URL, length in seconds. */
class AccostBean(
    val remark: String = "",
    val status: Int = 0,
    val content: String = "",
    val length: Int = 0
) : ConfuseBean()
