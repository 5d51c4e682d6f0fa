/*
 * Runs the home screen: a three-page tab pager with a search entry, and above it a two-slot banner
 * that plays gift broadcasts. Broadcast JSON arrives through an AIDL socket callback registered in
 * initView. It is parsed into a GiftBroadcastBean and handed to vm.giftPlay on the main thread.
 * The view model's playGift LiveData then calls nextGift once for each bean or null. nextGift
 * switches between slot 1 and slot 2 using inAnimator: it fills one slot and slides both slots by
 * one banner height. The callback is kept in giftCallback so that onDestroyView can unregister it
 * from the same topic.
 */
package com.elbevex.qianliao.fragment

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.bean.GiftBroadcastBean
import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.i
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.SearchActivity
import com.elbevex.qianliao.adapter.ViewPager2FragmentStateAdapter
import com.elbevex.qianliao.databinding.FragmentMainBinding
import com.elbevex.qianliao.databinding.FragmentMainTopBinding
import com.elbevex.qianliao.model.MainFragmentVm
import com.elbevex.qianliao.view.TabVp2View
import app.ipc.IMyAidlCallBack
import app.socket.SocketIoHelp
import app.socket.SocketIoStub
import app.util.ClickHelp
import app.util.ImageLoader
import app.util.JsonUtils
import app.util.ResourceHelper
import app.util.SpannableTextHelper
import app.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainFragment : BaseVmFragment<FragmentMainBinding, MainFragmentVm>() {
    private val TAG = "MainFragment"
    /**
     * Chooses the slot for the next gift. When true, nextGift fills slot 2 and slides up; when
     * false, it fills slot 1. nextGift flips the flag after each call. It starts true because
     * initView puts the placeholder into slot 1.
     */
    var inAnimator = true

    /**
     * Three pages, and the tab bindings below are built one per entry, so their indices line up.
     */
    private val fragments: ArrayList<Fragment> by lazy {
        arrayListOf<Fragment>(MainListFragment(1), MainListFragment(2), MainListFragment(3))//用来加载fragment
    }

    private val tabViewBinds: ArrayList<FragmentMainTopBinding> by lazy {
        val list = arrayListOf<FragmentMainTopBinding>()
        for (i in 0 until fragments.size) {
            val tab =
                FragmentMainTopBinding.bind(View.inflate(context, R.layout.fragment_main_top, null))
            // Tab titles are looked up by resource name: main0, main1 and main2.
            tab.text.text = ResourceHelper.getStringByName("main$i")
            tab.text.setTextColor(ResourceHelper.getColor(R.color.cd199ff))
            list.add(tab)
        }
        list
    }

    //礼物播报内容
    private fun getContent(view: TextView, bean: GiftBroadcastBean): SpannableStringBuilder {
        // Appends the pieces in a fixed order: sender name, receiver avatar, receiver name, gift
        // count, gift name and icon, coin total with the masonry drawable, and then a second line.
        // The names and numbers are colored #FFD849, and the names are also bold.
        val span = SpannableStringBuilder()
        span.append(SpannableTextHelper.spannable(bean.content.fromUserName, Color.parseColor("#FFD849"), style = Typeface.BOLD))
        span.append("赠送给")
        // The target view is passed in so the image span can be built for it: the avatar is 15x15
        // dp, and the gift icon below is 15x14 dp.
        span.append(SpannableTextHelper.imageSpan(view, bean.content.toUserHeadPic, 15.dp(), 15.dp()))
        span.append(
            SpannableTextHelper.spannable(
                bean.content.toUserName,
                Color.parseColor("#FFD849"),
                style = Typeface.BOLD
            )
        )
        span.append("用户")
        span.append(SpannableTextHelper.spannable(bean.content.giftNum.toString(), Color.parseColor("#FFD849")))
        span.append("个" + bean.content.giftName + " ")
        span.append(SpannableTextHelper.imageSpan(view, bean.content.giftIcon, 15.dp(), 14.dp()))
        span.append("共花费")
        span.append(SpannableTextHelper.spannable(bean.content.giftCoin.toString(), Color.parseColor("#FFD849")))
        span.append(SpannableTextHelper.drawableSpan(view.context, R.drawable.masonry, 18.dp(), 14.dp()))
        span.append("\n大家掌声祝福他们")
        return span
    }

    /**
     * Fills a slot with a placeholder when there is no broadcast: a larger headline, the bg_gift
     * background, and the avatar and timer hidden. Index 1 targets slot 1, and any other value
     * targets slot 2.
     */
    private fun giftnoData(index: Int) {
        val span = SpannableStringBuilder()
        span.append(SpannableTextHelper.spannable("赠送礼物即有机会上头条！", size = 20.dp()))
        span.append("\r\n")
        span.append(">>>快来参与吧！")
        if (index == 1) {
            vb.text1.text = span
            vb.ivbg1.setImageResource(R.drawable.bg_gift)
            vb.iv1.visibility = View.GONE
            vb.tvTime1.visibility = View.GONE
        } else {
            vb.text2.text = span
            vb.ivbg2.setImageResource(R.drawable.bg_gift)
            vb.iv2.visibility = View.GONE
            vb.tvTime2.visibility = View.GONE
        }
    }

    private fun nextGift(bean: GiftBroadcastBean?) {
        // With a banner height h, both slots animate from 0 to -h, so slot 1 leaves upward while
        // slot 2 rises by one height.
        if (inAnimator) {
            //显示二号 再倒计时展示内容 并隐藏一号
            if (bean == null) {
                giftnoData(2)
            } else {
                vb.iv2.visibility = View.VISIBLE
                // Avatar and background URLs pass through getStaticDomain before they are loaded.
                ImageLoader.loadImage(vb.iv2, bean.content.fromUserHeadPic.getStaticDomain())
                ImageLoader.loadImage(vb.ivbg2, bean.content.backgroundImage.getStaticDomain())
                vb.text2.text = getContent(vb.text2, bean)
                // The countdown runs from backgroundTime in lifecycleScope, so it ends with the
                // fragment's lifecycle. Its three lambdas write each value into tvTime2 through
                // R.string.ss, show the timer and hide it again.
                TimeUtils.countDownCoroutines(
                    bean.content.backgroundTime,
                    lifecycleScope,
                    {
                        vb.tvTime2.text = ResourceHelper.getString(R.string.ss, it)
                    },
                    {
                        vb.tvTime2.visibility = View.VISIBLE
                    },
                    {
                        vb.tvTime2.visibility = View.GONE
                    }
                )
            }
            // Uses the current measured height. Before layout the height is 0, so the views do not
            // move.
            val animator1: ObjectAnimator = ObjectAnimator.ofFloat(
                vb.vGift1,
                "translationY",
                0f, -vb.vGift1.height.toFloat()
            )
            animator1.duration = 200
            val animator2: ObjectAnimator = ObjectAnimator.ofFloat(
                vb.vGift2,
                "translationY",
                0f, -vb.vGift2.height.toFloat()
            )
            animator2.duration = 200
            animator1.start()
            animator2.start()
            inAnimator = false
        } else {
            //显示一号 再倒计时内容 并隐藏二号
            if (bean == null) {
                giftnoData(1)
            } else {
                vb.iv1.visibility = View.VISIBLE
                ImageLoader.loadImage(vb.iv1, bean.content.fromUserHeadPic.getStaticDomain())
                ImageLoader.loadImage(vb.ivbg1, bean.content.backgroundImage.getStaticDomain())
                vb.text1.text = getContent(vb.text1, bean)
                TimeUtils.countDownCoroutines(
                    bean.content.backgroundTime, lifecycleScope, {
                        vb.tvTime1.text = ResourceHelper.getString(R.string.ss, it)
                    }, {
                        vb.tvTime1.visibility = View.VISIBLE
                    }, {
                        vb.tvTime1.visibility = View.GONE
                    }
                )
            }
            // Reverse step with height h: slot 1 returns from +h to 0 while slot 2 goes on from -h
            // to -2h and leaves upward. On the next call both animators start again at 0, so slot
            // 2 jumps back before it slides.
            val animator1: ObjectAnimator = ObjectAnimator.ofFloat(
                vb.vGift1,
                "translationY",
                vb.vGift1.height.toFloat(), 0f
            )
            animator1.duration = 200
            val animator2: ObjectAnimator = ObjectAnimator.ofFloat(
                vb.vGift2,
                "translationY",
                -vb.vGift2.height.toFloat(), -vb.vGift2.height * 2f
            )
            animator2.duration = 200
            animator2.start()
            animator1.start()
            inAnimator = true
        }
    }

    override fun initLive() {
        super.initLive()
        // Every value the view model posts, null included, moves the banner on by one slot.
        vm.playGift.observe(this) {
            nextGift(it)
        }
    }

    override fun initView() {
        vb.tabVp2.setup(
            fragments, tabViewBinds, ViewPager2FragmentStateAdapter(this),
            block = { new, last ->
                if (new != last) {
                    with(tabViewBinds[last]) {
                        text.setTextSize(15f)
                        vbg.visibility = View.GONE
                    }
                }
                with(tabViewBinds[new]) {
                    text.setTextSize(21f)
                    vbg.visibility = View.VISIBLE
                }
            })
        vb.vSearch.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                // Navigation goes through vm.toActivity instead of starting the activity here.
                // ClickHelp wraps the click with its interval settings.
                vm.toActivity.value = SearchActivity::class.java
            }
        )

        SocketIoStub.socketIo(SocketIoHelp.GIFT_TOPIC, object : IMyAidlCallBack.Stub() {
            // An AIDL callback may run off the main thread, so the parsed bean reaches the view
            // model from a coroutine on the main dispatcher. Null payloads are dropped.
            override fun onMessage(socketJson: String?) {
                "socket 收到礼物".i(TAG)
                if (socketJson != null) {
                    val gift = JsonUtils.fromJson<GiftBroadcastBean>(
                        socketJson,
                        GiftBroadcastBean::class.java
                    )
                    lifecycleScope.launch(Dispatchers.Main) { vm.giftPlay(gift) }
                }
            }
        }.also { giftCallback = it })
        // Slot 1 starts with the placeholder, which matches inAnimator being true.
        giftnoData(1)
    }

    // The gift callback of the current view; it is unregistered with the view.
    private var giftCallback: IMyAidlCallBack? = null

    override fun onDestroyView() {
        // Unregisters before super so the callback no longer reaches a destroyed view. If the
        // service interface is null, nothing is unregistered.
        giftCallback?.let { SocketIoStub.getServiceInterface()?.unregisterCallback(SocketIoHelp.GIFT_TOPIC, it) }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Copies the resumed state into the view model: it is cleared on pause and set on resume.
        vm.isResumed = false
    }

    override fun onResume() {
        super.onResume()
        vm.isResumed = true
    }
}
