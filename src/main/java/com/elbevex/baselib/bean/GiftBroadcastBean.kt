/*
 * Wraps one gift broadcast: the sender's and receiver's names and avatars, the gift name and icon,
 * its count and coins, and a background image with backgroundTime in seconds.
 */
package com.elbevex.baselib.bean

class GiftBroadcastBean(val content: Content = Content()) : ConfuseBean() {
    class Content(
        val fromUserName: String = "",
        val fromUserHeadPic: String = "",
        val toUserName: String = "",
        val toUserHeadPic: String = "",
        val giftName: String = "",
        val giftIcon: String = "",
        val backgroundImage: String = "",
        val giftNum: Int = 0,
        val giftCoin: Long = 0,
        /** seconds */
        val backgroundTime: Int = 0
    ) : ConfuseBean()
}
