/*
 * Holds a single coin count as a Long, which is 0 when absent.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

class CoinBean(val coin: Long = 0) : ConfuseBean()
