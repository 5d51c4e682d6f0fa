package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

/** One page of gifts under its name, as /tl/gift/list returns it. */
class GiftListBean(val gift: ArrayList<GiftBean> = arrayListOf(), val name: String = "") : ConfuseBean()
