/*
 * Shows a paged list of consumption records grouped under date headers. vm.loadPage fetches pages,
 * and each value from getDataLive is pushed into the list. The adapter items are
 * vm.consumptionList itself, and TitleItemDecoration asks, for each position, whether a header
 * goes above it and what its text is.
 */
package com.elbevex.qianliao.activity

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ConsumptionDetailsBinder
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.bean.ConsumptionDetailsBean
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.FragmentLoadBinding
import com.elbevex.qianliao.model.MoneyVm
import com.elbevex.qianliao.view.TitleItemDecoration

/**
 * 账单明细
 */
class BillingDetailActivity : BaseTitleActivity<FragmentLoadBinding, MoneyVm>() {
    override fun setTitle(): CharSequence = app.util.ResourceHelper.getString(R.string.billing_detail)

    override fun initLive() {
        super.initLive()
        vm.getDataLive().observe(this) {
            vb.loadRecyclerView.setNotifyData(it)
        }
    }

    override fun initTitleView() {
        vb.loadRecyclerView.setup(LinearLayoutManager(this), { vm.loadPage(it) }, {
            it.setItems(vm.consumptionList)
            it.register(ConsumptionDetailsBean::class.java, ConsumptionDetailsBinder())
        })
        vb.loadRecyclerView.bind.rv.addItemDecoration(object : TitleItemDecoration() {

            override fun isItemInterval(position: Int): Boolean {
                // A header goes above position 0 and above any record whose addTime text before
                // the first space differs from the previous record's. For example, "A 10:00" then
                // "A 12:00" share header "A", and a following "B 09:00" starts header "B".
                if (position == 0) return true
                return vm.consumptionList[position].addTime.split(" ")[0] != vm.consumptionList[position - 1].addTime.split(
                    " ")[0]
            }

            // Uses the same split as isItemInterval, so the header text always matches the
            // grouping.
            override fun title(position: Int): String {
                return vm.consumptionList[position].addTime.split(" ")[0]
            }
        })
    }


}
