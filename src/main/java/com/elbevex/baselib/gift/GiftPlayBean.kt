package com.elbevex.baselib.gift

/** One queued gift animation. */
class GiftPlayBean(val url: String)
