/*
 * One recharge option: id, diamond and rmb amounts, and an optional discount, bonus and label.
 */
package com.elbevex.baselib.bean

class RechargeBean(
    val id: String = "",
    val diamond: String = "",
    val rmb: String = "",
    val discountRmb: String? = null,
    val give: String? = null,
    val promotionLabel: String? = null
) : ConfuseBean()
