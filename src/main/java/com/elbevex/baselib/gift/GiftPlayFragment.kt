/*
 * Plays SVGA gift animations one after another, queueing requests that arrive while one is already
 * showing. startSvga either decodes a url at once or appends it to the FIFO list, and isPlayGift
 * marks whether a decode or animation is under way. A decoded result is drawn and animated once.
 * Its finish callback, like a decode error, calls playNext, which clears the flag and hands the
 * head of the queue back to startSvga. Destroying the view or the fragment empties the queue and
 * clears the image.
 */
package com.elbevex.baselib.gift

import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.databinding.FragmentGiftPlayBinding
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.v
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.net.URL
import java.util.LinkedList

class GiftPlayFragment : BaseVmFragment<FragmentGiftPlayBinding, BaseVM>() {
    private var isPlayGift = false
    private val TAG = "GiftPlayFragment"
    private val parser = SVGAParser.shareParser()
    private val giftPlayList = LinkedList<GiftPlayBean>()
    /**
     * One callback object is reused for every decode: success starts the animation, whose end then
     * advances the queue, and an error skips straight to the next gift.
     */
    private val parseCompletion by lazy {
        object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                vb.svgaImage.setImageDrawable(drawable)
                vb.svgaImage.startAnimation()
            }

            override fun onError() {
                playNext()
            }
        }
    }

    private fun playNext() {
        "播放下一个 ${giftPlayList.size}".v(TAG)
        isPlayGift = false
        if (giftPlayList.size == 0) return
        startSvga(giftPlayList.removeFirst().url)
    }

    private fun stopGift() {
        giftPlayList.clear()
        vb.svgaImage.stopAnimation()
        vb.svgaImage.clear()
    }

    override fun initView() {
        // A single loop makes onFinished fire once per gift, and that callback is what moves the
        // queue forward.
        vb.svgaImage.loops = 1
        vb.svgaImage.fillMode = com.opensource.svgaplayer.SVGAImageView.FillMode.Clear
        vb.svgaImage.callback = object : com.opensource.svgaplayer.SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                playNext()
            }

            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        }
    }

    override fun onDestroy() {
        stopGift()
        super.onDestroy()
    }

    override fun onDestroyView() {
        stopGift()
        super.onDestroyView()
    }

    fun startSvga(url: String?, count: Int = 1) {
        "开始播放 $url $isPlayGift".v(TAG)
        // An empty url is skipped; when idle, the next queued gift starts instead.
        if (url.isNullOrEmpty()) {
            if (!isPlayGift) playNext()
            return
        }
        // Counts below one become one; with count 3 while idle, two copies are queued and one is
        // decoded now, giving three plays in a row.
        val newCount = if (count < 1) 1 else count
        if (isPlayGift) {
            repeat(newCount) {
                giftPlayList.add(GiftPlayBean(url))
            }
            return
        }
        isPlayGift = true
        repeat(newCount - 1 ) {
            giftPlayList.add(GiftPlayBean(url))
        }
        parser.decodeFromURL(URL(url.getStaticDomain()), parseCompletion)
    }
}
