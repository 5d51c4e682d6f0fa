/*
 * Collector that takes each emitted Request and throws it away, so only the flow's own work
 * happens.
 */
package app.chat.actions

import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.flow.FlowCollector

object NoOpRequestCollector : FlowCollector<Request> {
    suspend fun emitRequest(value: Request) {}

    override suspend fun emit(value: Request) {
        emitRequest(value)
    }
}
