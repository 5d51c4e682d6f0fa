/*
 * Text send used from an activity. map goes to the send text endpoint, replies update the message
 * and go on to ImBeanCollector, and failures go to SendTextFailureHandler.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import app.net2.BaseRetrofit

class SendTextInActivity(
    private val map: HashMap<String, String>,
    private val message: TimMessage<Any>
) {

    /**
     * Suspends until the flow completes. The flags change only per emitted value, so an empty or
     * failing flow leaves them unchanged.
     */
    suspend fun run() {
        // baseProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            BaseRetrofit.get(
                "/tl/sendText",
                map
            )
                .baseProcess(ImBean::class.java, failure = SendTextFailureHandler(message))
                .collect {
                    message.isSending = false
                    message.isMessageSuccess = true
                    // Runs after both flags are set, so whoever gets the callback reads the
                    // finished state of the message.
                    ImBeanCollector(message).emit(it)
                }
        }
    }
}
