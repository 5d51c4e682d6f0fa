package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

/** cross: both follow each other. */
class AttentionBean(
    val uid: String = "",
    val userName: String = "",
    val headPic: String = "",
    val age: String = "",
    val sex: Int = 0,
    val wealth: Long = 0,
    val charm: Long = 0,
    var cross: Boolean = false
) : ConfuseBean()
