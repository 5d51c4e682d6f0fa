package app.chat.actions

import app.message.DataMsg
import app.net2.BaseRetrofit
import com.elbevex.baselib.bean.ChatUserInfoData
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.CoroutineScope

/**
 * Routes a DataMsg from the top activity by its tag to one user request built from msg.map. The
 * three noProcess actions get this scope, a failure toast and a result handler tied to msg. The
 * call invite is sent with its replies dropped. Chat user info is collected, and failures go to
 * ChatUserInfoFailureHandler. The collect branches keep the caller suspended until their flows
 * finish.
 */
suspend fun CoroutineScope.userActionInTopActivity(msg: DataMsg<Any>) {
    // Tags with no branch are ignored, and nothing is sent.
    when (msg.tag) {
        "follow" -> {
            val retrofit = BaseRetrofit.get("/tl/user/follow", msg.map)
            // follow uses GET, and the other noProcess calls use POST.
            with(BaseRetrofit) { retrofit.noProcess(this@userActionInTopActivity, isToastFail = true, block = FollowResultHandler(msg)) }
        }
        "deleteBlock" -> {
            val retrofit = BaseRetrofit.post("/tl/user/deleteBlock", msg.map)
            // The labelled this passes the extension's CoroutineScope rather than BaseRetrofit,
            // which is the plain this inside with.
            with(BaseRetrofit) { retrofit.noProcess(this@userActionInTopActivity, isToastFail = true, block = DeleteBlockResultHandler(msg)) }
        }
        "block" -> {
            val retrofit = BaseRetrofit.post("/tl/user/block", msg.map)
            // Each handler gets msg, so its result can reach whoever sent the message.
            with(BaseRetrofit) { retrofit.noProcess(this@userActionInTopActivity, isToastFail = true, block = BlockResultHandler(msg)) }
        }
        "/tl/sendCallInvite" -> {
            val retrofit = BaseRetrofit.post("/tl/sendCallInvite", msg.map)
            // The tag doubles as the request path. Replies are passed to NoOpRequestCollector
            // without a result handler.
            with(BaseRetrofit) { retrofit.baseProcess(Request::class.java) }
                .collect(NoOpRequestCollector)
        }
        "chatUserInfo" -> {
            val retrofit = BaseRetrofit.get("/tl/user/chat/info", msg.map)
            // msg goes to both ChatUserInfoFailureHandler and ChatUserInfoCollector.
            with(BaseRetrofit) { retrofit.baseProcess(ChatUserInfoData::class.java, failure = ChatUserInfoFailureHandler(msg)) }
                .collect(ChatUserInfoCollector(msg))
        }
    }
}
