/*
 * The user's coin amount and the recharge options, empty by default.
 */
package com.elbevex.baselib.bean

class RechargeData(
    val myCoin: String = "",
    val rechargeList: List<RechargeBean> = emptyList()
) : ConfuseBean()
