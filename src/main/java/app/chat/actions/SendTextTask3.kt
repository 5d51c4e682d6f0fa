package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import app.net2.BaseRetrofit
import com.tencent.qcloud.tuikit.tuichat.Tencent

class SendTextTask3(private val map: HashMap<String, String>, private val bean: TimMessage<Any>) {

    suspend fun run() {
        // baseProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            BaseRetrofit.get(
                "/tl/sendText",
                map
            ).baseProcess(ImBean::class.java) { Tencent.generateTextMessage(bean.mTxtStr) }
                .collect {
                    // Repeated emissions just set the same values again. No emission or a thrown
                    // error leaves isSending as it was.
                    bean.isMessageSuccess = true
                    bean.isSending = false
                }
        }
    }
}
