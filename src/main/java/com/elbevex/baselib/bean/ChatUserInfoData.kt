/*
 * Pairs a UserInfo, empty by default, with an optional list of photo entries.
 */
package com.elbevex.baselib.bean

class ChatUserInfoData(
    val userInfo: UserInfo = UserInfo(),
    val userPhoto: List<ChatUserInfoUserPhoto>? = null
) : ConfuseBean()
