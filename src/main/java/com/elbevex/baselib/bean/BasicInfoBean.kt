/*
 * A titled row with a resource id, a hint, a mutable value and an optional callback.
 */
package com.elbevex.baselib.bean

class BasicInfoBean(
    val title: String,
    val resId: Int,
    val hint: String = "",
    var value: String? = null,
    val block: ((BasicInfoBean, Int) -> Unit)? = null
)
