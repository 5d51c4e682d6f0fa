/*
 * A video entry with its id, owner uid, url, cover, status and the owner's UserInfo, each given a
 * default.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean
import com.elbevex.baselib.bean.UserInfo

class FullScreenVideoBean(
    val id: Long = 0,
    val uid: String = "",
    val url: String = "",
    val cover: String = "",
    val status: Int = 0,
    val userInfo: UserInfo = UserInfo()
) : ConfuseBean()
