/*
 * Declares no fields of its own; all it carries is its ConfuseBean type.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

class CallLogIdBean : ConfuseBean()
