/*
 * Dispatches a DataMsg by its tag to one user request, sending msg.map as the parameters and the
 * reply to a handler or collector chosen per tag.
 */
package app.chat.actions

import app.message.DataMsg
import app.net2.BaseRetrofit
import com.elbevex.baselib.bean.ChatUserInfoData
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.CoroutineScope

/**
 * 处理用户相关异步事件.
 */
suspend fun CoroutineScope.userAction(msg: DataMsg<Any>) {
    // The when has no else branch, so an unlisted tag sends no request and returns at once.
    when (msg.tag) {
        "follow" -> {
            val retrofit = BaseRetrofit.get("/tl/user/follow", msg.map)
            // this@userAction passes the outer CoroutineScope, because with() makes BaseRetrofit
            // the inner receiver.
            with(BaseRetrofit) { retrofit.noProcess(this@userAction, isToastFail = true, block = FollowResultHandler(msg)) }
        }
        "deleteBlock" -> {
            val retrofit = BaseRetrofit.post("/tl/user/deleteBlock", msg.map)
            with(BaseRetrofit) { retrofit.noProcess(this@userAction, isToastFail = true, block = DeleteBlockResultHandler(msg)) }
        }
        "block" -> {
            val retrofit = BaseRetrofit.post("/tl/user/block", msg.map)
            with(BaseRetrofit) { retrofit.noProcess(this@userAction, isToastFail = true, block = BlockResultHandler(msg)) }
        }
        "/tl/sendCallInvite" -> {
            val retrofit = BaseRetrofit.post("/tl/sendCallInvite", msg.map)
            // This tag is the endpoint path itself; collect suspends until the flow completes, and
            // each reply goes to NoOpRequestCollector.
            with(BaseRetrofit) { retrofit.baseProcess(Request::class.java) }
                .collect(NoOpRequestCollector)
        }
        "chatUserInfo" -> {
            val retrofit = BaseRetrofit.get("/tl/user/chat/info", msg.map)
            // Replies go to ChatUserInfoCollector,
            // and the same msg is given to ChatUserInfoFailureHandler.
            with(BaseRetrofit) { retrofit.baseProcess(ChatUserInfoData::class.java, failure = ChatUserInfoFailureHandler(msg)) }
                .collect(ChatUserInfoCollector(msg))
        }
    }
}
