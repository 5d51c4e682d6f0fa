package app.chat.actions

import app.message.DataMsg
import app.net2.BaseRetrofit
import com.elbevex.baselib.bean.ChatUserInfoData
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one network request chosen by dataMsg.tag and reports the outcome through
 * dataMsg.callback.
 */
class ActionRequestCoroutine(
    private val dataMsg: DataMsg<Any>,
    private val scope: CoroutineScope
) {
    suspend fun execute() {
        // There is no else branch, so an unknown tag sends nothing and the callback is never
        // invoked.
        when (dataMsg.tag) {
            "follow" -> BaseRetrofit.sendRequest(
                Request = BaseRetrofit.getRequest("/tl/user/follow", dataMsg.map),
                scope = scope,
                isEndToFirst = true,
                isDisToast = true,
                callBack = FollowResultHandler(dataMsg)
            )

            "deleteBlock" -> BaseRetrofit.sendRequest(
                Request = BaseRetrofit.postRequest("/tl/user/deleteBlock", dataMsg.map),
                scope = scope,
                isEndToFirst = true,
                isDisToast = true,
                callBack = DeleteBlockResultHandler(dataMsg)
            )

            "block" -> BaseRetrofit.sendRequest(
                Request = BaseRetrofit.postRequest("/tl/user/block", dataMsg.map),
                scope = scope,
                isEndToFirst = true,
                isDisToast = true,
                callBack = BlockResultHandler(dataMsg)
            )

            "/tl/sendCallInvite" -> {
                // The response is collected only to drive the request; dataMsg.callback hears
                // nothing for this tag.
                BaseRetrofit.requestFlow<Request, Request>(
                    request = BaseRetrofit.postRequest("/tl/sendCallInvite", dataMsg.map),
                    type = Request::class.java
                ).collect(NoOpRequestCollector)
            }

            "chatUserInfo" -> BaseRetrofit.requestFlow<Request, ChatUserInfoData>(
                request = BaseRetrofit.getRequest("/tl/user/chat/info", dataMsg.map),
                type = ChatUserInfoData::class.java,
                requestCallback = RequestResultHandler(dataMsg)
            ).collect(ChatUserInfoCollector(dataMsg))
        }
    }
}
