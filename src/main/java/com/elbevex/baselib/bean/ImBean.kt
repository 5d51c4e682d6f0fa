package com.elbevex.baselib.bean

/** Result of an IM send, handed on to the TimMessage callback. */
class ImBean : ConfuseBean()
