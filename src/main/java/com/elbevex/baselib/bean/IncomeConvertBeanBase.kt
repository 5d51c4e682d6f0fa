/*
 * The rule text and the list of conversion options, empty by default.
 */
package com.elbevex.baselib.bean

class IncomeConvertBeanBase(
    val ruleText: String = "",
    val list: List<IncomeConvertBean> = emptyList()
) : ConfuseBean()
