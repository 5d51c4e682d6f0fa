/*
 * Serves as the collector of a save flow: every emitted value, whatever it holds, closes
 * DynamicVm's loading dialog and runs the callback once.
 */
package com.elbevex.qianliao.model

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each saved video moment closes the loading dialog and reports back.
 */
class SaveVideoCollector<T>(private val vm: DynamicVm, private val callback: () -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        vm.dismissLoadDialog()
        callback()
    }
}
