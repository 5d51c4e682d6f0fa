/*
 * Flow collector that passes each ChatUserInfoData from the user info request to the DataMsg
 * callback, and drops it when no callback is set.
 */
package app.chat.actions

import app.message.DataMsg
import com.elbevex.baselib.bean.ChatUserInfoData
import kotlinx.coroutines.flow.FlowCollector

class ChatUserInfoCollector(private val dataMsg: DataMsg<Any>) : FlowCollector<ChatUserInfoData> {
    suspend fun emitUserInfo(data: ChatUserInfoData) {
        dataMsg.callback?.onResult(data)
    }

    override suspend fun emit(data: ChatUserInfoData) {
        emitUserInfo(data)
    }
}
