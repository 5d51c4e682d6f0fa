/*
 * Passes every ImBean a flow emits to the message's callback through onResult; with a null
 * callback, nothing happens.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import kotlinx.coroutines.flow.FlowCollector

class ImBeanCollector(private val message: TimMessage<Any>) : FlowCollector<ImBean> {

    override suspend fun emit(value: ImBean) {
        handleBean(value)
    }

    suspend fun handleBean(bean: ImBean) {
        message.callback?.onResult(bean)
    }

}
