/*
 * A gift entry. select is mutable so a list can mark the chosen gift.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

class GiftBean(
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val price: String = "",
    var select: Boolean = false
) : ConfuseBean()
