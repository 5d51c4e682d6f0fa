/*
 * Failure hook for the chat user info request, passed to baseProcess as its failure argument by
 * both user action dispatchers.
 */
package app.chat.actions

import app.message.DataMsg
import com.elbevex.qianliao.net.Request

/**
 * Hands the raw Request to dataMsg.callback; nothing happens when the callback is null.
 */
class ChatUserInfoFailureHandler(private val dataMsg: DataMsg<Any>) : Function1<Request, Unit> {
    fun notifyFailure(request: Request) {
        dataMsg.callback?.onResult(request)
    }

    override fun invoke(request: Request) {
        notifyFailure(request)
    }
}
