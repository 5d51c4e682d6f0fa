/*
 * Hosts the five bottom tabs in a ViewPager2, with a custom tab view per page and an unread badge
 * on the messages tab. initView builds the pages and tabs and registers the IM conversation
 * listener, and onDestroy removes it. initData starts the session work: it fetches the user sig,
 * then reads the current unread total once. It also reports position, readies push and the socket
 * service, and follows the intent's data string as a push link.
 */
package com.elbevex.qianliao.activity

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.chat.actions.CrashReporter
import app.offlinepush.TimPush
import app.socket.SocketIoService
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityMainBinding
import com.elbevex.qianliao.databinding.ActivityMainBottomBinding
import com.elbevex.qianliao.fragment.DynamicFragment
import com.elbevex.qianliao.fragment.MainFragment
import com.elbevex.qianliao.fragment.MyFragment
import com.elbevex.qianliao.fragment.VideoSFragment
import com.elbevex.qianliao.model.MainVM
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment

/**
 * The main screen: one page per bottom tab (the messages tab with the IM's unread count). Opening it loads the user (MainVM), logs in to IM with
 * the user sig, reports the position and the push token, and follows a push link it was opened with.
 */
class MainActivity : BaseVMActivity<ActivityMainBinding, MainVM>() {

    /**
     * Holds the title and icon resource ids plus a factory, so each call to page builds a new
     * fragment.
     */
    private class Tab(val title: Int, val icon: Int, val page: () -> Fragment)

    /**
     * List order is both the pager order and the tab order. The messages tab is found by its title
     * id, not by its index.
     */
    private val tabs = listOf(
        Tab(R.string.tab_home, R.drawable.tab_icon) { MainFragment() },
        Tab(R.string.tab_video, R.drawable.tab_icon) { VideoSFragment() },
        Tab(R.string.tab_dynamic, R.drawable.tab_icon) { DynamicFragment() },
        Tab(R.string.tab_msg, R.drawable.tab_icon) { TUIConversationFragment() },
        Tab(R.string.tab_my, R.drawable.tab_icon) { MyFragment() },
    )

    override fun initView() {
        // Swiping is off, so pages change only through the tab bar.
        vb.vp2.isUserInputEnabled = false
        // The limit equals the tab count, so all pages stay alive and switching tabs does not
        // rebuild them. coerceAtLeast(1) keeps the value legal for ViewPager2 even if the list
        // were empty.
        vb.vp2.offscreenPageLimit = tabs.size.coerceAtLeast(1)
        vb.vp2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = tabs[position].page()
        }
        // With autoRefresh and smoothScroll both false, tapping a tab jumps straight to its page
        // instead of scrolling through the pages in between.
        TabLayoutMediator(vb.tabLayout, vb.vp2, false, false) { tab, position ->
            val bottom = ActivityMainBottomBinding.inflate(LayoutInflater.from(this))
            bottom.bIm.setImageResource(tabs[position].icon)
            bottom.bTv.setText(tabs[position].title)
            tab.customView = bottom.root
            // Keeps the messages tab's binding so the unread listener can reach its badge.
            if (tabs[position].title == R.string.tab_msg) msgTab = bottom
        }.attach()
        V2TIMManager.getConversationManager().addConversationListener(unreadListener)
    }

    /** The messages tab's badge: the IM's total unread count. */
    private var msgTab: ActivityMainBottomBinding? = null
    /**
     * Example: 150 unread shows "99+", 7 shows "7", 0 hides the badge. Before the messages tab is
     * built, msgTab is null and the update is skipped.
     */
    private val unreadListener = object : V2TIMConversationListener() {
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            msgTab?.msgTotalUnread?.apply {
                text = if (totalUnreadCount > 99) "99+" else totalUnreadCount.toString()
                visibility = if (totalUnreadCount > 0) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onDestroy() {
        V2TIMManager.getConversationManager().removeConversationListener(unreadListener)
        super.onDestroy()
    }

    override fun initData() {
        // The listener reports only changes, so once the sig callback runs the current total is
        // read once to seed the badge. An error leaves the badge as it is.
        vm.getUserSig {
            V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
                override fun onSuccess(t: Long) = unreadListener.onTotalUnreadMessageCountChanged(t)
                override fun onError(code: Int, desc: String?) {}
            })
        }
        vm.reportingPosition()
        CrashReporter.setId(this)
        // TimPush.init runs before registerPush. registerPush hands the push token to the view
        // model for reporting.
        TimPush.init(application)
        SocketIoService.bind(this)
        TimPush.registerPush(application) { vm.reportPush(it) }
        TimPush.gotoJump(this, intent.dataString)
    }
}
