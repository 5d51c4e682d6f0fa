/*
 * An invited user's info together with an inviteInfo holding inviteIncome as a string.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean
import com.elbevex.baselib.bean.UserInfo

class InvitaionListBean(
    val userInfo: UserInfo = UserInfo(),
    val inviteInfo: InviteInfo = InviteInfo()
) : ConfuseBean() {
    /**
     * Nested so each list entry carries its own income value, empty by default.
     */
    class InviteInfo(val inviteIncome: String = "") : ConfuseBean()
}
