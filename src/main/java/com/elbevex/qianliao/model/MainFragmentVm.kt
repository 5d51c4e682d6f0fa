/*
 * Queues gift broadcasts and plays them one at a time through playGift while the page is shown.
 * giftPlay either queues a gift or starts it and schedules its end; the end callback and the
 * isResumed setter both take the oldest queued gift, or clear playGift when the queue is empty.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.MutableLiveData
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.bean.GiftBroadcastBean
import com.elbevex.baselib.util.v
import java.util.LinkedList

class MainFragmentVm : BaseVM() {
    private val TAG = "MainFragmentVm"

    private val gifts = LinkedList<GiftBroadcastBean>()

    // 是否正在播放礼物
    private var isGiftPlaying = false

    val playGift = MutableLiveData<GiftBroadcastBean?>()


    /**
     *  页面显示状态，
     *      显示时给礼物展示使用
     *      隐藏时不给礼物展示
     */
    var isResumed = true
        set(value) {
            field = value
            // 如果没在播放
            if (!isGiftPlaying && value) {
                if (gifts.size > 0) {
                    giftPlay(gifts.removeAt(0))
                } else if (playGift.value != null) {
                    playGift.value = null
                }
            }
        }


    fun giftPlay(gift: GiftBroadcastBean) {
        "来新消息 $isResumed  $gift".v(TAG)
        // 如果正在播放 或页面不在栈顶 加入队列中
        if (isGiftPlaying || !isResumed) {
            "加入队列中".v(TAG)
            gifts.add(gift)
        } else {
            isGiftPlaying = true
            "播放".v(TAG)
            playGift.value = gift
            // backgroundTime is in seconds, so 5 gives 5000 ms before the next gift.
            schedule(gift.content.backgroundTime * 1000L) {
                "播放结束${gifts.size}".v(TAG)
                isGiftPlaying = false
                // If the page is hidden when playback ends, the queue waits until isResumed is set
                // true.
                if (isResumed) {
                    if (gifts.size > 0) {
                        giftPlay(gifts.removeAt(0))
                    } else if (playGift.value != null) {
                        playGift.value = null
                    }
                }
            }
        }
    }
}
