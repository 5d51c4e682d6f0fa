/*
 * Models one settings row. switch can change later, while switchTips and block are fixed at
 * construction.
 */
package com.elbevex.qianliao.bean

import com.elbevex.baselib.base.LibApp
import com.elbevex.qianliao.R

/** A row of the message settings: switchTips shows on the button while the switch is off. */
class MsgSetBean(
    val title: String,
    val tips: String,
    var switch: Boolean = false,
    text: String = LibApp.instance.getString(R.string.go_to_settings),
    onClick: ((MsgSetBean) -> Unit)? = null
) {
    /**
     * Falls back to the go_to_settings string, read through LibApp.instance.
     */
    val switchTips = text
    val block = onClick
}
