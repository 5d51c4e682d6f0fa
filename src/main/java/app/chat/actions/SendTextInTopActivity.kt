/*
 * Text send used from the top activity. Each reply marks the message successful and no longer
 * sending, then forwards the ImBean through ImBeanCollector, and failures go to
 * SendTextFailureHandler.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import app.net2.BaseRetrofit

class SendTextInTopActivity(private val map: HashMap<String, String>, private val message: TimMessage<Any>) {

    suspend fun run() {
        // baseProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            BaseRetrofit.get(
                "/tl/sendText",
                map
            ).baseProcess(ImBean::class.java, failure = SendTextFailureHandler(message))
                .collect {
                    // Repeated emissions just set the same values again. No emission or a thrown
                    // error leaves isSending as it was.
                    message.isMessageSuccess = true
                    message.isSending = false
                    // The message state is written first, so the callback never sees a
                    // half-updated message.
                    ImBeanCollector(message).emit(it)
                }
        }
    }
}
