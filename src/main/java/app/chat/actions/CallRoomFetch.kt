/*
 * A suspend function object that builds the call room request from callMsg and collects its
 * replies into CallRoomCollector in the calling coroutine. Both request values come from the
 * message.
 */
package app.chat.actions

import app.message.CallMsg
import app.net2.BaseRetrofit
import com.elbevex.baselib.bean.CallBean
import kotlinx.coroutines.CoroutineScope

/**
 * Requests a call room for the user in callMsg.id.
 */
class CallRoomFetch(private val callMsg: CallMsg<Any>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A fresh map on every invoke keeps repeated requests independent of each other.
        val params = HashMap<String, String>()
        // "1" requests an audio call room, "2" any other call type
        params["type"] = if (callMsg.type == "inputMoreAudioCall") "1" else "2"
        params["toUserId"] = callMsg.id
        // Each CallBean the request yields goes to the message's callback.
        with(BaseRetrofit) {
            get("/tl/call/getCallRoom", params).baseProcess(CallBean::class.java)
        }.collect(CallRoomCollector(callMsg))
    }
}
