/*
 * Failure hook for the text send requests: a function object that turns any failed Request into a
 * callback on the message.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.qianliao.net.Request

class SendTextFailureHandler(private val message: TimMessage<Any>) : (Request) -> Unit {

    fun notifyFailure(request: Request) {
        // The Request is ignored, so the callback always gets an empty string, and nothing happens
        // when callback is null.
        message.callback?.onResult("")
    }

    override fun invoke(request: Request) {
        notifyFailure(request)
    }
}
