/*
 * Holds one token string, which is empty when the response has none.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

class CustomerTokenBean(val token: String = "") : ConfuseBean()
