/*
 * One reply: ids, author UserInfo, content, addTime and an optional replyUserName.
 */
package com.elbevex.baselib.bean

class DynamicReplyList(
    val id: String = "",
    val uid: String = "",
    val userInfo: UserInfo = UserInfo(),
    val replyUserName: String? = null,
    val content: String = "",
    val addTime: String = ""
) : ConfuseBean()
