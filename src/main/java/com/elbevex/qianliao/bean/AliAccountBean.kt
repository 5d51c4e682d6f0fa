/*
 * An account record: a numeric id plus name, account and payAccount strings.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

class AliAccountBean(
    val id: Int = 0,
    val name: String = "",
    val account: String = "",
    val payAccount: String = ""
) : ConfuseBean()
