/*
 * Carries an order id and payment body, mapped by Gson from the named JSON fields.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean
import com.google.gson.annotations.SerializedName

class PayOraderBean(
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("aliPayBody")
    val aliPayBody: String
) : ConfuseBean()
