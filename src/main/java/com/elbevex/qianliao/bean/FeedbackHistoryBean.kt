package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

/** feedbackType 1/2/other; status 2 and 3 = handled. */
class FeedbackHistoryBean(
    val addTime: String = "",
    val feedbackType: Int = 0,
    val status: Int = 0,
    val content: String = "",
    val url: String? = null,
    val handleTime: String? = null,
    val note: String? = null
) : ConfuseBean()
