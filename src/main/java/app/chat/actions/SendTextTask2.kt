package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import app.net2.BaseRetrofit

class SendTextTask2(
    private val map: HashMap<String, String>,
    private val bean: TimMessage<Any>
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
                .baseProcess(ImBean::class.java, failure = RequestCallbackLambda(bean))
                .collect {
                    bean.isSending = false
                    bean.isMessageSuccess = true
                    ImBeanCollector(bean).emit(it)
                }
        }
    }
}
