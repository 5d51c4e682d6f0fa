package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import app.net2.BaseRetrofit

class SendTextTask4(private val map: HashMap<String, Any?>, private val bean: TimMessage) {

    suspend fun run() {
        // pageProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            BaseRetrofit.get(
                "/tl/sendText",
                map
            ).pageProcess(ImBean::class.java) { Tencent.generateTextMessage(bean.mTxtStr) }
                .collect {
                    // Only reached for an emitted value. If the flow ends empty or throws, both
                    // flags keep their previous values.
                    bean.isSending = false
                    bean.isMessageSuccess = true
                }
        }
    }
}
