package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

/** A WeChat Pay order: the order id and the PayReq parameters. */
class WXPayOraderBean(
    val orderId: String = "",
    val appId: String = "",
    val partnerId: String = "",
    val prepayId: String = "",
    val packageValue: String = "",
    val nonceStr: String = "",
    val timeStamp: String = "",
    val sign: String = ""
) : ConfuseBean()
