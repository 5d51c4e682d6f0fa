package com.elbevex.qianliao.bean

/** A row of the message settings: switchTips shows on the button while the switch is off. */
class MsgSetBean(
    val title: String,
    val tips: String,
    var switch: Boolean = false,
    text: String = "",
    onClick: ((MsgSetBean) -> Unit)? = null
) {
    val switchTips = text
    val block = onClick
}
