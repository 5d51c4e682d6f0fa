/*
 * Pairs a user's info with an intimacy value kept as a string.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean
import com.elbevex.baselib.bean.UserInfo

class IntimacyListBean(val userInfo: UserInfo = UserInfo(), val intimacy: String = "") : ConfuseBean()
