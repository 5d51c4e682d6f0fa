/*
 * Flow collector that forwards each ImBean unchanged to the TimMessage callback; the value is
 * dropped when the callback is null.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import kotlinx.coroutines.flow.FlowCollector

class ImBeanForwardCollector(private val timMessage: TimMessage<Any>) : FlowCollector<ImBean> {
    suspend fun emitForwardedBean(bean: ImBean) {
        timMessage.callback?.onResult(bean)
    }

    override suspend fun emit(value: ImBean) {
        emitForwardedBean(value)
    }
}
