package com.elbevex.baselib.bean

/**
 * One bill record; addTime is "yyyy-MM-dd HH:mm:ss". title says what it was, amount the signed
 * change, coinType the currency it was in and balance what was left after it.
 */
class ConsumptionDetailsBean(
    val addTime: String = "",
    val title: String = "",
    val amount: String = "",
    val coinType: String = "",
    val balance: String = ""
) : ConfuseBean()
