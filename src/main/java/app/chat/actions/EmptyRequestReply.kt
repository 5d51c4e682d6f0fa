/*
 * Ignores the incoming Request and replies with an empty string through the TimMessage callback,
 * and does nothing if the callback is null.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.qianliao.net.Request

class EmptyRequestReply(private val timMessage: TimMessage<Any>) : Function1<Request, Unit> {
    fun notifyEmptyReply(request: Request) {
        timMessage.callback?.onResult("")
    }

    override fun invoke(request: Request) {
        notifyEmptyReply(request)
    }
}
