/*
 * Merges one page of consumption details into vm.consumptionList and posts a NotifyData to
 * getDataLive().
 */
package com.elbevex.qianliao.model

import com.elbevex.baselib.bean.ConsumptionDetailsBean
import com.elbevex.qianliao.view.LoadRecyclerView.NotifyData
import kotlinx.coroutines.flow.FlowCollector

class RechargeHistoryEmitter(private val page:Int,private val vm:MoneyVm):FlowCollector<List<ConsumptionDetailsBean>>{
    override suspend fun emit(value: List<ConsumptionDetailsBean>) {
        if (page == 0) {
            vm.consumptionList.clear()
        }
        vm.consumptionList.addAll(value)
        // Page 3 with no items gives NotifyData(true, 3, false); page 0 with no items gives
        // NotifyData(false, 0, false).
        vm.getDataLive().value = NotifyData(page != 0 && value.isEmpty(), page, value.isNotEmpty())
    }
}
