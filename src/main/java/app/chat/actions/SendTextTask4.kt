package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import app.net2.BaseRetrofit

class SendTextTask4(private val map: HashMap<String, String>, private val bean: TimMessage<Any>) {

    suspend fun run() {
        // baseProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            BaseRetrofit.get(
                "/tl/sendText",
                map
            ).baseProcess(ImBean::class.java, failure = RequestCallbackLambda(bean))
                .collect {
                    // Only reached for an emitted value. If the flow ends empty or throws, both
                    // flags keep their previous values.
                    bean.isSending = false
                    bean.isMessageSuccess = true
                    ImBeanCollector(bean).emit(it)
                }
        }
    }
}
