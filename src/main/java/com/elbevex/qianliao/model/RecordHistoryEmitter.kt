/*
 * Appends a page of records to vm.historyList, resetting it on page 0, and updates loadState.
 */
package com.elbevex.qianliao.model

import com.elbevex.qianliao.view.LoadRecyclerView.NotifyData
import kotlinx.coroutines.flow.FlowCollector

class RecordHistoryEmitter(private val vm:MoneyVm,private val page:Int):FlowCollector<List<Any>>{
    override suspend fun emit(value: List<Any>) {
        if (page == 0) vm.historyList.clear()
        vm.historyList.addAll(value)
        // The first argument is true only for an empty page after page 0.
        vm.loadState.value = NotifyData(page != 0 && value.isEmpty(), page, value.isNotEmpty())
    }
}
