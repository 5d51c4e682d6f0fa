/*
 * Handles a withdrawal result by calling vm.loadDialog(false) and copying non-null beanLeft and
 * rmb into AppSession.userInfo.
 */
package com.elbevex.qianliao.model

import app.session.AppSession
import com.elbevex.qianliao.bean.ExchangeBean
import kotlinx.coroutines.flow.FlowCollector

class WithdrawalEmitter(private val vm:MoneyVm, private val callback:()->Unit):FlowCollector<ExchangeBean>{
    override suspend fun emit(value: ExchangeBean) {
        vm.loadDialog(false)
        value.beanLeft?.let {AppSession.userInfo.tlBean = it }
        value.rmb?.let { AppSession.userInfo.rmb = it }
        // Runs after the session update, so the callback sees the new balances.
        callback()
    }
}
