/*
 * Adapts a TimMessage's callback to a FlowCollector of ImBean, so upload flows can collect
 * straight into the message.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted ImBean to the message callback; values are dropped when it is null.
 */
class AudioImBeanCollector(
    private val timMessage: TimMessage<Any>,
) : FlowCollector<ImBean> {
    suspend fun emitImBean(value: ImBean) {
        timMessage.callback?.onResult(value)
    }

    /**
     * emit only delegates, so collecting the flow and calling emitImBean directly behave the same.
     */
    override suspend fun emit(value: ImBean) {
        emitImBean(value)
    }
}
