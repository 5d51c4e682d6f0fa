/*
 * Login result: token, user id and the userInfoStatus flag, all with defaults.
 */
package com.elbevex.baselib.bean

class LoginBean(
    val token: String = "",
    val userInfoStatus: Boolean = false,
    val userId: String = ""
) : ConfuseBean()
