/*
 * Picks one server call from the DataMsg tag and sends the message's map as its parameters.
 * Follow, block and deleteBlock results go to handlers that pass the Request to the message
 * callback. Chat user info goes to a collector and a failure handler. The call-invite result is
 * discarded.
 */
package app.chat.actions

import app.message.DataMsg
import app.net2.BaseRetrofit
import com.elbevex.baselib.bean.ChatUserInfoData
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.CoroutineScope

class ActionRequestCoroutine(
    private val dataMsg: DataMsg<Any>,
    private val scope: CoroutineScope
) {
    suspend fun execute() {
        // Tags must match exactly; any other tag sends nothing and returns quietly.
        when (dataMsg.tag) {
            "follow" -> with(BaseRetrofit) { get("/tl/user/follow", dataMsg.map).noProcess(scope, isToastFail = true, block = FollowResultHandler(dataMsg)) }

            "deleteBlock" -> with(BaseRetrofit) { post("/tl/user/deleteBlock", dataMsg.map).noProcess(scope, isToastFail = true, block = DeleteBlockResultHandler(dataMsg)) }

            "block" -> with(BaseRetrofit) { post("/tl/user/block", dataMsg.map).noProcess(scope, isToastFail = true, block = BlockResultHandler(dataMsg)) }

            "/tl/sendCallInvite" -> {
                with(BaseRetrofit) { post("/tl/sendCallInvite", dataMsg.map).baseProcess(Request::class.java) }.collect(NoOpRequestCollector)
            }

            "chatUserInfo" -> with(BaseRetrofit) { get("/tl/user/chat/info", dataMsg.map).baseProcess(ChatUserInfoData::class.java, failure = ChatUserInfoFailureHandler(dataMsg)) }.collect(ChatUserInfoCollector(dataMsg))
        }
    }
}
