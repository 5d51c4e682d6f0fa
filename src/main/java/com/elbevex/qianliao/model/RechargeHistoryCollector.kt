/*
 * Collects one page of recharge history into the MoneyVm; the page number decides whether the list
 * is reset.
 */
package com.elbevex.qianliao.model

import com.elbevex.baselib.bean.ConsumptionDetailsBean
import kotlinx.coroutines.flow.Flow

class RechargeHistoryCollector(private val flow:Flow<List<ConsumptionDetailsBean>>,private val page:Int,private val vm:MoneyVm) {
    suspend fun collect(){
        flow.collect(RechargeHistoryEmitter(page,vm))
    }
}
