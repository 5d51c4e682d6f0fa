/*
 * Writes each exchange value's rule text and list into the MoneyVm, then posts a NotifyData to
 * loadState.
 */
package com.elbevex.qianliao.model

import com.elbevex.baselib.bean.IncomeConvertBeanBase
import com.elbevex.qianliao.view.LoadRecyclerView.NotifyData
import kotlinx.coroutines.flow.FlowCollector

class ExchangeListEmitter(private val vm:MoneyVm):FlowCollector<IncomeConvertBeanBase>{
    override suspend fun emit(value: IncomeConvertBeanBase) {
        vm.helpTips().value = value.ruleText
        // Clearing first makes each emission replace the list instead of appending to it.
        vm.convertList().clear()
        vm.convertList().addAll(value.list)
        vm.loadState().value = NotifyData(false, 0, false)
    }
}
