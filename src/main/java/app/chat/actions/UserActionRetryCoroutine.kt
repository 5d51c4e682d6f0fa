package app.chat.actions

import app.message.DataMsg
import app.net2.BaseRetrofit
import com.elbevex.baselib.bean.ChatUserInfoData
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.userActionRetry(msg: DataMsg) {
    // Unknown tags fall through silently, with no request and no callback.
    when (msg.tag) {
        "follow" -> {
            val retrofit = BaseRetrofit.get("/tl/user/follow", msg.map)
            BaseRetrofit.processRequest(retrofit, this, dropEmptyBean = true,
                useParse = true, resultHandler = FollowResultHandler(msg))
        }
        "deleteBlock" -> {
            val retrofit = BaseRetrofit.post("/tl/user/deleteBlock", msg.map)
            // follow is sent as GET, while deleteBlock and block are sent as POST with the same
            // msg.map.
            BaseRetrofit.processRequest(retrofit, this, dropEmptyBean = true,
                useParse = true, resultHandler = DeleteBlockResultHandler(msg))
        }
        "block" -> {
            val retrofit = BaseRetrofit.post("/tl/user/block", msg.map)
            BaseRetrofit.processRequest(retrofit, this, dropEmptyBean = true,
                useParse = true, resultHandler = BlockResultHandler(msg))
        }
        "/tl/sendCallInvite" -> {
            val retrofit = BaseRetrofit.post("/tl/sendCallInvite", msg.map)
            // The key here is the path itself. Replies reach NoOpRequestCollector, and no result
            // handler is given.
            BaseRetrofit.requestStream(retrofit, Request::class.java)
                .collect(NoOpRequestCollector)

        }
        "chatUserInfo" -> {
            val retrofit = BaseRetrofit.get("/tl/user/chat/info", msg.map)
            // Here dropEmptyBean is false, unlike the processRequest branches.
            BaseRetrofit.requestStream(retrofit, ChatUserInfoData::class.java,
                dropEmptyBean = false,
                resultHandler = RequestResultHandler(msg))
                .collect(ChatUserInfoCollector(msg))
        }
    }
}
