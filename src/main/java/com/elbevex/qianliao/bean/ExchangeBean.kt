/*
 * Holds beanLeft and rmb as nullable strings, null when absent.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

class ExchangeBean(val beanLeft: String? = null, val rmb: String? = null) : ConfuseBean()
