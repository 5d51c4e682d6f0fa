package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import app.net2.BaseRetrofit

class SendTextTask1(private val map: HashMap<String, Any?>, private val bean: TimMessage) {

    suspend fun run() {
        // pageProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            BaseRetrofit.get(
                "/tl/sendText",
                map
            ).pageProcess(ImBean::class.java) { data ->
                Tencent.generateTextMessage(bean.mTxtStr)
            }.collect {
                // Runs once per emitted value, so if the flow emits nothing or throws, both flags
                // keep their earlier values.
                bean.isMessageSuccess = true
                bean.isSending = false
            }
        }
    }
}
