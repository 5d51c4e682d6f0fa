/*
 * Dispatches a DataMsg by its tag to one user request, always built from msg.map. Follow, unblock
 * and block go through noProcess, toasting on failure and passing the outcome to a handler bound
 * to msg. The call invite is sent and its replies are discarded. Chat user info is collected into
 * ChatUserInfoCollector, with failures reported to the message callback. The function suspends
 * while it collects the flow branches.
 */
package app.chat.actions

import app.message.DataMsg
import app.net2.BaseRetrofit
import com.elbevex.baselib.bean.ChatUserInfoData
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.userActionInActivity(msg: DataMsg<Any>) {
    // Unknown tags fall through silently, with no request and no callback.
    when (msg.tag) {
        "follow" -> {
            val retrofit = BaseRetrofit.get("/tl/user/follow", msg.map)
            // this@userActionInActivity names the CoroutineScope receiver. Inside
            // with(BaseRetrofit), a bare this would mean BaseRetrofit instead.
            with(BaseRetrofit) { retrofit.noProcess(this@userActionInActivity, isToastFail = true, block = FollowResultHandler(msg)) }
        }
        "deleteBlock" -> {
            val retrofit = BaseRetrofit.post("/tl/user/deleteBlock", msg.map)
            // follow is sent as GET, while deleteBlock and block are sent as POST with the same
            // msg.map.
            with(BaseRetrofit) { retrofit.noProcess(this@userActionInActivity, isToastFail = true, block = DeleteBlockResultHandler(msg)) }
        }
        "block" -> {
            val retrofit = BaseRetrofit.post("/tl/user/block", msg.map)
            with(BaseRetrofit) { retrofit.noProcess(this@userActionInActivity, isToastFail = true, block = BlockResultHandler(msg)) }
        }
        "/tl/sendCallInvite" -> {
            val retrofit = BaseRetrofit.post("/tl/sendCallInvite", msg.map)
            // The key here is the path itself. Replies reach NoOpRequestCollector, and no result
            // handler is given.
            with(BaseRetrofit) { retrofit.baseProcess(Request::class.java) }
                .collect(NoOpRequestCollector)

        }
        "chatUserInfo" -> {
            // Within this function, only this branch reports failures back to msg. The noProcess
            // branches rely on the toast, and the call invite passes no failure handler.
            val retrofit = BaseRetrofit.get("/tl/user/chat/info", msg.map)
            with(BaseRetrofit) { retrofit.baseProcess(ChatUserInfoData::class.java, failure = ChatUserInfoFailureHandler(msg)) }
                .collect(ChatUserInfoCollector(msg))
        }
    }
}
