/*
 * Wraps one UserInfo, or a new UserInfo() when none is passed.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean
import com.elbevex.baselib.bean.UserInfo

class UserData(val userInfo: UserInfo = UserInfo()) : ConfuseBean()
