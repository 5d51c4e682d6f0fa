/*
 * Feeds every value of the flow into an emitter that writes it into the MoneyVm.
 */
package com.elbevex.qianliao.model

import com.elbevex.baselib.bean.IncomeConvertBeanBase
import kotlinx.coroutines.flow.Flow

class ExchangeListCollector(private val flow:Flow<IncomeConvertBeanBase>, private val vm:MoneyVm) {
    suspend fun collectFlow(){
        flow.collect(ExchangeListEmitter(vm))
    }
}
