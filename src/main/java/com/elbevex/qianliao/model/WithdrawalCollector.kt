/*
 * Runs a withdrawal result flow to completion, passing each value and the callback to a
 * WithdrawalEmitter.
 */
package com.elbevex.qianliao.model

import com.elbevex.qianliao.bean.ExchangeBean
import kotlinx.coroutines.flow.Flow

class WithdrawalCollector(private val flow:Flow<ExchangeBean>, private val vm:MoneyVm, private val callback:()->Unit) {
    suspend fun collectFlow(){
        flow.collect(WithdrawalEmitter(vm,callback))
    }
}
