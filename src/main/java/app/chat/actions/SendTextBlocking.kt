/*
 * Sends a text message's fields to the send text endpoint. For each reply it clears isSending,
 * marks success and hands the ImBean to ImBeanCollector. Failures go to SendTextFailureHandler,
 * which reports an empty string to the message callback.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import app.net2.BaseRetrofit

class SendTextBlocking(private val map: HashMap<String, String>, private val message: TimMessage<Any>) {

    suspend fun run() {
        // baseProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            BaseRetrofit.get(
                "/tl/sendText",
                map
            ).baseProcess(ImBean::class.java, failure = SendTextFailureHandler(message))
                .collect {
                    // Only reached for an emitted value. If the flow ends empty or throws, both
                    // flags keep their previous values.
                    message.isSending = false
                    message.isMessageSuccess = true
                    // The flags change before the collector runs, so the callback sees the message
                    // as already sent.
                    ImBeanCollector(message).emit(it)
                }
        }
    }
}
