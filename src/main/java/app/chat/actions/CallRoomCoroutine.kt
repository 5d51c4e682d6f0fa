/*
 * Requests a call room for the user in a CallMsg and sends the resulting CallBean to
 * CallRoomCollector, which is built from the same CallMsg.
 */
package app.chat.actions

import app.message.CallMsg
import app.net2.BaseRetrofit
import com.elbevex.baselib.bean.CallBean
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.CoroutineScope

class CallRoomCoroutine(
    private val callMsg: CallMsg<Any>,
    private val scope: CoroutineScope
) {
    suspend fun execute() {
        // "1" for an audio call, "2" for any other call type
        val type = if (callMsg.type == "inputMoreAudioCall") "1" else "2"
        // For example, inputMoreAudioCall to user 42 gives type=1 and toUserId=42.
        val map = HashMap<String, String>()
        map["type"] = type
        map["toUserId"] = callMsg.id

        with(BaseRetrofit) { get("/tl/call/getCallRoom", map).baseProcess(CallBean::class.java) }.collect(CallRoomCollector(callMsg))
    }
}
