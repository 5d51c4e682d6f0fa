/*
 * One like entry: an optional UserInfo and its addTime.
 */
package com.elbevex.baselib.bean

class DynamicLikeList(val userInfo: UserInfo? = null, val addTime: String = "") : ConfuseBean()
