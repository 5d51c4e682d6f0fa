/*
 * Suspends until the flow completes, passing each emitted value to a SaveVideoCollector built from
 * vm and callback.
 */
package com.elbevex.qianliao.model

import kotlinx.coroutines.flow.Flow

class SaveVideoCollectJob<T>(private val flow: Flow<T>, private val vm: DynamicVm, private val callback: () -> Unit) {

    suspend fun collectVideo() {
        flow.collect(SaveVideoCollector(vm, callback))
    }
}
