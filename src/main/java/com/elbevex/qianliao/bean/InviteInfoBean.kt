/*
 * Holds invite details. Every field has a default: empty text, zero, false or, for ruleText, null.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

class InviteInfoBean(
    val inviteShare: String = "",
    val inviteCode: String = "",
    val inviteText: List<String> = emptyList(),
    val taskBean: String = "",
    val inviteSize: Int = 0,
    val inviteIncomeAll: String = "",
    val inviteRealPersonNum: Int = 0,
    val inviteSwitch: Boolean = false,
    val ruleText: String? = null
) : ConfuseBean()
