/*
 * Builds a two-page screen. For i equal to 1 and then 2, it creates a list fragment that loads
 * "/tl/user/followList" with type set to i, and an item binder whose row tap opens InfoActivity
 * and whose follow button calls vm.follow. It also creates a tab header labelled follow for 1 and
 * fans for 2. Fragments and tabs are added in the same order, so tab index 0 pairs with type 1.
 * vb.tabVp2 then hosts them, and each page change is passed to TabStyleListener.
 */
package com.elbevex.qianliao.activity

import android.view.View
import app.adapter.AttentionItemBinder
import app.util.ResourceHelper
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.qianliao.R
import com.elbevex.qianliao.adapter.ViewPager2FragmentStateAdapter
import com.elbevex.qianliao.bean.AttentionBean
import com.elbevex.qianliao.databinding.ActivityAttentionBinding
import com.elbevex.qianliao.databinding.FragmentMainTopBinding
import com.elbevex.qianliao.databinding.ItemAttentionBinding
import com.elbevex.qianliao.fragment.BaseLoadFragment
import com.elbevex.qianliao.model.AttentionVm

/**
 * 关注
 */
class AttentionActivity : BaseVMActivity<ActivityAttentionBinding, AttentionVm>() {
    override fun initView() {
        val tabs = arrayListOf<FragmentMainTopBinding>()
        val adapters = arrayListOf<BaseLoadFragment<AttentionBean, ItemAttentionBinding>>()
        // i is both the request's type value and the type given to FollowToggleAction, so the
        // follow page (1) removes rows and the fans page (2) updates them in place.
        for (i in 1..2) {
            val binder = AttentionItemBinder(i)
            val map = vm.getMap()
            map["type"] = "$i"
            val fragment = BaseLoadFragment("/tl/user/followList", map, AttentionBean::class.java,
                binder)
            binder.block = {
                InfoActivity.start(this@AttentionActivity, it.uid, it.userName)
            }
            // The lambda captures the fragment built in this same pass of the loop, so the follow
            // result only changes that page's list.
            binder.followBlock = { bean, isFollow, adapter, position ->
                vm.follow(bean.uid, isFollow, FollowToggleAction(i, bean, adapter, position, fragment))
            }
            adapters.add(fragment)
            val tab = FragmentMainTopBinding.bind(View.inflate(this, R.layout.fragment_dynamic_top, null))
            tab.text.setText(if (i == 1) R.string.follow else R.string.fans)
            tab.text.setTextColor(ResourceHelper.getColor(R.color.title1))
            tabs.add(tab)
        }
        vb.tabVp2.setBackListener {
            onBackPressed()
        }
        vb.tabVp2.reset()
        // The listener holds the same tab bindings passed to setup, so the positions in the
        // callback index straight into tabs.
        val tabStyleListener = TabStyleListener(tabs)
        vb.tabVp2.setup(adapters, tabs,
            ViewPager2FragmentStateAdapter(this)) { currentPosition, beforePosition ->
            tabStyleListener.updateTabStyles(currentPosition, beforePosition)
        }
    }
}
