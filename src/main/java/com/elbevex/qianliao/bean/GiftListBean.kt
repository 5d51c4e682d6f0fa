package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

class GiftListBean(val gift: ArrayList<GiftBean>, val name: String)
