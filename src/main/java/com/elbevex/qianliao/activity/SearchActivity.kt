/*
 * Shows the search screen for SearchVm. The view model's list is observed and pushed into a
 * MultiTypeAdapter that renders UserInfo entries with SearchItemBinder, and the tvNoData text view
 * is shown or hidden to match. initView attaches that adapter to the RecyclerView, and the back
 * icon closes the screen through a ClickHelp listener.
 */
package com.elbevex.qianliao.activity

import android.view.View
import app.util.ClickHelp
import app.adapter.SearchItemBinder
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.qianliao.databinding.ActivitySearchBinding
import com.elbevex.qianliao.model.SearchVm
import me.drakeet.multitype.MultiTypeAdapter

class SearchActivity : BaseVMActivity<ActivitySearchBinding, SearchVm>() {

    val adapter by lazy(AdapterFactory)

    /**
     * Serves as the lazy initializer, so the adapter is built once on first access with UserInfo
     * registered before any items arrive.
     */
    private object AdapterFactory : () -> MultiTypeAdapter {
        override fun invoke(): MultiTypeAdapter = MultiTypeAdapter().apply {
            // 注册绑定，关联数据类和 ViewBinder
            register(UserInfo::class.java, SearchItemBinder())
        }
    }

    override fun initLive() {
        super.initLive()

        vm.list.observe(this) {
            // A null or empty result swaps in a fresh empty list so earlier results disappear,
            // then reveals tvNoData.
            if (it.isNullOrEmpty()) {
                adapter.items = arrayListOf<Any>()
                adapter.notifyDataSetChanged()
                vb.tvNoData.visibility = View.VISIBLE
            } else {
                adapter.items = it
                adapter.notifyDataSetChanged()
                vb.tvNoData.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        vb.vm = vm
        vb.lifecycleOwner = this
        vb.rv.adapter = adapter

        vb.ivBack.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                onBackPressed()
            }
        )
    }


}
