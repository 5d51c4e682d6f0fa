/*
 * Shows gifts as horizontal pages that snap one at a time, with a dot indicator for the current
 * page. giftListBean and block must be assigned before initView runs, because the pages are built
 * only once, there.
 */
package com.elbevex.qianliao.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.qianliao.bean.GiftBean
import com.elbevex.qianliao.bean.GiftListBean
import com.elbevex.qianliao.databinding.FragmentGiftBinding
import app.adapter.GiftListBinder
import me.drakeet.multitype.MultiTypeAdapter

class GiftFragment : BaseVmFragment<FragmentGiftBinding, BaseVM>() {
    var giftListBean: GiftListBean = GiftListBean(ArrayList(), "no")
    /**
     * Called with the tapped gift. It is handed to the binder when the adapter is set up, so
     * assigning a new lambda after initView has no effect.
     */
    var block: (GiftBean) -> Unit = {
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        vb.rv.layoutManager = layoutManager
        val adapter = MultiTypeAdapter()
        val data = ArrayList<GiftListBean>()
        // Split the gifts into pages of eight
        for ((index, gift) in giftListBean.gift.withIndex()) {
            // Every eighth index starts a new page that carries the source list's name. For
            // example, 19 gifts give pages of 8, 8 and 3.
            if (index % 8 == 0) data.add(GiftListBean(ArrayList(), giftListBean.name))
            data[data.size - 1].gift.add(gift)
        }
        adapter.items = data
        adapter.register(GiftListBean::class.java, GiftListBinder(block))
        PagerSnapHelper().attachToRecyclerView(vb.rv)
        vb.rv.adapter = adapter
        vb.spotView.bindRecyclerView(vb.rv,layoutManager)
        // There is one dot per page, so an empty gift list gives no pages and zero dots.
        vb.spotView.setSpotCount(data.size)
    }

    fun notifyAdapter() {
        vb.rv.adapter?.apply {
            notifyDataSetChanged()
        }
    }
}
