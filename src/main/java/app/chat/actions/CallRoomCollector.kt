/*
 * Forwards each CallBean collected from a flow to the callback held by the given CallMsg.
 */
package app.chat.actions

import app.message.CallMsg
import com.elbevex.baselib.bean.CallBean
import kotlinx.coroutines.flow.FlowCollector

class CallRoomCollector(private val callMsg: CallMsg<Any>) : FlowCollector<CallBean> {

    override suspend fun emit(bean: CallBean) {
        // If callback is null, the bean is dropped and collection continues without error.
        callMsg.callback?.onResult(bean)
    }
}
