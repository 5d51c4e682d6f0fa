/*
 * Request handler that ignores the Request it gets and reports an empty string to the TimMessage
 * callback, if one is set.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.qianliao.net.Request

class EmptyRequestCallback(private val timMessage: TimMessage<Any>) :
    Function1<Request, Unit> {
    fun notifyEmpty(request: Request) {
        timMessage.callback?.onResult("")
    }

    override fun invoke(request: Request) {
        notifyEmpty(request)
    }
}
