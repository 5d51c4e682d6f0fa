package app.adapter

/**
 * One menu row; a bean without [text] is a blank spacer row.
 */
class MyItemBean(
    val text: String? = null,
    val iconRes: Int? = null,
    val unreadCount: Int = 0,
    val tips: String? = null,
    val showLine: Boolean = true,
    val onClick: (() -> Unit)? = null
)
