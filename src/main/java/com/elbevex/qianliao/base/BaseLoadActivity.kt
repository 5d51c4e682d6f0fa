/*
 * Gives list screens a shared base. Each subclass supplies a URL, a result class and adapter type
 * registrations. When the recycler view asks for a page, the view model loads it. The view model's
 * notifyData live data is then passed back to the recycler view.
 */
package com.elbevex.qianliao.base

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ViewUtil
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.qianliao.databinding.FragmentLoadBinding
import me.drakeet.multitype.MultiTypeAdapter

abstract class BaseLoadActivity<m: BaseLoadVm> : BaseTitleActivity<FragmentLoadBinding, m>() {

    abstract fun getUrl(): String

    abstract fun register(adpter: MultiTypeAdapter)

    abstract fun getLoadClass(): Class<*>

    override fun initLive() {
        super.initLive()

        vm.notifyData.observe(this, Observer {
            vb.loadRecyclerView.setNotifyData(it)
        })
    }

    override fun initTitleView() {
        // First lambda loads the given page, second one sets up the adapter
        vb.loadRecyclerView.setup(LinearLayoutManager(this), {
            vm.loadList(getUrl(), it, getLoadClass())
        }) {
            register(it)
            // The adapter shows the view model's list, so the loaded rows reach it through
            // vm.items and the notifyData signal.
            it.setItems(vm.items)
        }
    }


    override fun getViewBind(): FragmentLoadBinding {
        return FragmentLoadBinding.inflate(layoutInflater)
    }


    override fun getViewModel(): m {
        return ViewUtil.getViewModel(this, 0)
    }
}
