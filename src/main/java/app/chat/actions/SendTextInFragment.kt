/*
 * Text send used from a fragment. The reply sets success before clearing isSending, then hands the
 * ImBean to ImBeanCollector, and a failure reaches the callback as an empty string.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import app.net2.BaseRetrofit

class SendTextInFragment(private val map: HashMap<String, String>, private val message: TimMessage<Any>) {

    suspend fun run() {
        // baseProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            BaseRetrofit.get(
                "/tl/sendText",
                map
            ).baseProcess(ImBean::class.java, failure = SendTextFailureHandler(message)).collect {
                // Runs once per emitted value, so if the flow emits nothing or throws, both flags
                // keep their earlier values.
                message.isMessageSuccess = true
                message.isSending = false
                // Forwarded only after both flags change, so the callback sees a completed
                // message.
                ImBeanCollector(message).emit(it)
            }
        }
    }
}
