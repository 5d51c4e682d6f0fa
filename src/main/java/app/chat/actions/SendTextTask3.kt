package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import app.net2.BaseRetrofit

class SendTextTask3(private val map: HashMap<String, Any?>, private val bean: TimMessage) {

    suspend fun run() {
        // pageProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            BaseRetrofit.get(
                "/tl/sendText",
                map
            ).pageProcess(ImBean::class.java) { Tencent.generateTextMessage(bean.mTxtStr) }
                .collect {
                    // Repeated emissions just set the same values again. No emission or a thrown
                    // error leaves isSending as it was.
                    bean.isMessageSuccess = true
                    bean.isSending = false
                }
        }
    }
}
