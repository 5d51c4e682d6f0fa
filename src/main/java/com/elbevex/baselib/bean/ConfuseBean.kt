package com.elbevex.baselib.bean

/** Base of the beans Gson fills; Serializable so any of them can travel in an Intent or Bundle. */
open class ConfuseBean : java.io.Serializable
