package com.elbevex.baselib.bean

/** One bill record; addTime is "yyyy-MM-dd HH:mm:ss". */
class ConsumptionDetailsBean(val addTime: String = "") : ConfuseBean()
