/*
 * Uploads a recorded voice message. For each reply it marks the TimMessage as sent and successful,
 * stamps the send time in seconds, and passes the ImBean to the message callback through
 * AudioImBeanCollector. Failures go to EmptyRequestCallback with the same message.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean
import app.net2.BaseRetrofit
import java.util.Date

class SendAudioInActivity(
    private val bean: SoundMessageBean,
    private val map: HashMap<String, String>,
    private val timBean: TimMessage<Any>
) {

    suspend fun run() {
        // baseProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            // map carries the other request fields, and the sound file goes under audioFile from
            // bean.dataPath.
            BaseRetrofit.uploadFile(
                "/tl/sendAudio",
                bean.dataPath,
                "audioFile",
                map
            ).baseProcess(ImBean::class.java, failure = EmptyRequestCallback(timBean)).collect {
                // Runs per emitted value only, so an empty or throwing flow leaves timBean's
                // fields as they were.
                timBean.isSending = false
                timBean.isMessageSuccess = true
                // Integer division drops the milliseconds: 12,345 ms gives 12 seconds.
                timBean.sendTime = Date().time / 1000
                // Runs after the fields are set, so the callback already sees the message as sent.
                AudioImBeanCollector(timBean).emit(it)
            }
        }
    }
}
