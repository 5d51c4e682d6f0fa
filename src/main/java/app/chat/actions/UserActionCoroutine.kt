package app.chat.actions

import app.message.DataMsg
import app.net2.BaseRetrofit
import com.elbevex.baselib.bean.ChatUserInfoData
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.CoroutineScope

/**
 * 处理用户相关异步事件.
 */
suspend fun CoroutineScope.userAction(msg: DataMsg) {
    // A tag that matches no branch does nothing: no request is sent and no handler runs.
    when (msg.tag) {
        "follow" -> {
            val retrofit = BaseRetrofit.get("/tl/user/follow", msg.map)
            BaseRetrofit.processRequest(retrofit, this, dropEmptyBean = true,
                useParse = true, resultHandler = FollowResultHandler(msg))
        }
        "deleteBlock" -> {
            val retrofit = BaseRetrofit.post("/tl/user/deleteBlock", msg.map)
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
            // This tag is the request path itself, unlike the other tags. No result handler is
            // passed, and each reply goes to NoOpRequestCollector.
            BaseRetrofit.requestStream(retrofit, Request::class.java)
                .collect(NoOpRequestCollector)
        }
        "chatUserInfo" -> {
            val retrofit = BaseRetrofit.get("/tl/user/chat/info", msg.map)
            // Only this branch passes dropEmptyBean = false. Replies go to ChatUserInfoCollector,
            // and the same msg is given to RequestResultHandler.
            BaseRetrofit.requestStream(retrofit, ChatUserInfoData::class.java,
                dropEmptyBean = false,
                resultHandler = RequestResultHandler(msg))
                .collect(ChatUserInfoCollector(msg))
        }
    }
}
