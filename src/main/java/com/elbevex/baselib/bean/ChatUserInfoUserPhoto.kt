/*
 * One photo entry that holds only its url, empty by default.
 */
package com.elbevex.baselib.bean

class ChatUserInfoUserPhoto(val url: String = "") : ConfuseBean()
