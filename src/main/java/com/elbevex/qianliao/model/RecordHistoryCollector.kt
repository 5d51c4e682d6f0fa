/*
 * Collects one page of history records into the MoneyVm through a page-aware emitter.
 */
package com.elbevex.qianliao.model

import kotlinx.coroutines.flow.Flow

class RecordHistoryCollector(private val flow:Flow<List<Any>>,private val vm:MoneyVm,private val page:Int) {
    suspend fun collectFlow(){
        flow.collect(RecordHistoryEmitter(vm,page))
    }
}
