/*
 * Keeps the gift panel's state: the cached gift groups and the selected gift. Requests run as
 * flows collected in viewModelScope, and results reach callers through callbacks rather than
 * observable state. getGiftList must finish before sendGift can send anything, because the default
 * selection is only made when the list loads. getCoin does not depend on either.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.bean.SendGiftBean
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.CoinBean
import com.elbevex.qianliao.bean.GiftBean
import com.elbevex.qianliao.bean.GiftListBean
import kotlinx.coroutines.launch

class GiftVm : BaseVM() {
    val giftList = arrayListOf<GiftListBean>()

    /**
     * sendGift only reads the first element, so the gift at index 0 is the one that gets sent.
     */
    val selectGift = arrayListOf<GiftBean>()

    fun getCoin(block: (Long) -> Unit) {
        val flow = BaseRetrofit.run { get("/tl/user/getCoin").baseProcess(CoinBean::class.java, false) }
        viewModelScope.launch {
            flow.collect {
                block(it.coin)
            }
        }
    }

    fun getGiftList(block: () -> Unit) {
        // When the list is already cached, no request is made and block runs at once with the
        // cached data.
        if (giftList.isEmpty()) {
            val flow = BaseRetrofit.run { get("/tl/gift/list").pageProcess(GiftListBean::class.java) }
            viewModelScope.launch {
                flow.collect {
                    giftList.clear()
                    // The first gift of the first group is selected by default
                    if (it.isNotEmpty() && it[0].gift.isNotEmpty()) {
                        selectGift.add(it[0].gift[0])
                        it[0].gift[0].select = true
                    }
                    giftList.addAll(it)
                    block()
                }
            }
        } else {
            block()
        }
    }

    fun sendGift(toUserId: String, giftNum: String = "1", block: (SendGiftBean?) -> Unit) {
        if (selectGift.isEmpty()) {
            R.string.give_away_tips.toast()
            return
        }
        val map = getMap()
        map["toUserId"] = toUserId
        map["giftId"] = selectGift[0].id
        map["giftNum"] = giftNum
        // On failure, block receives null, so callers must handle a null result as well as a
        // success.
        val flow = BaseRetrofit.run { get("/tl/sendGift", map).baseProcess(
            SendGiftBean::class.java,
            isToastFail = true,
            failure = { block(null) }
        ) }
        viewModelScope.launch {
            flow.collect {
                block(it)
            }
        }
    }
}
