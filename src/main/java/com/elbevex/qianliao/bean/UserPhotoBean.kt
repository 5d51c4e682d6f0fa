/*
 * One photo record: id, URL and an integer status, defaulting to empty or zero.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

class UserPhotoBean(val id: String = "", val httpUrl: String = "", val status: Int = 0) : ConfuseBean()
