package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

/** Signature for a VOD upload. */
class TxSign(val sign: String = "") : ConfuseBean()
