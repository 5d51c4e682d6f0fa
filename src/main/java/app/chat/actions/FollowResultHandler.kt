/*
 * Passes the Request from the follow call to the DataMsg callback, and skips it when no callback
 * is set.
 */
package app.chat.actions

import app.message.DataMsg
import com.elbevex.qianliao.net.Request

class FollowResultHandler(private val dataMsg: DataMsg<Any>) : Function1<Request, Unit> {
    fun notifyResult(request: Request) {
        dataMsg.callback?.onResult(request)
    }

    override fun invoke(request: Request) {
        notifyResult(request)
    }
}
