/*
 * One conversion option: coin, rmb and bean amounts as strings, plus staticPic.
 */
package com.elbevex.baselib.bean

class IncomeConvertBean(
    val coin: String = "",
    val rmb: String = "",
    val bean: String = "",
    val staticPic: String = ""
) : ConfuseBean()
