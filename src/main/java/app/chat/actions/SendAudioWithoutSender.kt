/*
 * Uploads a voice message and, on each reply, sets isMessageSuccess before clearing isSending,
 * then stamps the send time and hands the ImBean to the message callback through
 * AudioImBeanCollector. Failures reach EmptyRequestCallback with the same TimMessage.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean
import app.net2.BaseRetrofit
import java.util.Date

class SendAudioWithoutSender(
    private val bean: SoundMessageBean,
    private val map: HashMap<String, String>,
    private val timBean: TimMessage<Any>
) {

    suspend fun run() {
        // baseProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            // The sound file is sent under audioFile from bean.dataPath, with map as the other
            // fields.
            BaseRetrofit.uploadFile(
                "/tl/sendAudio",
                bean.dataPath,
                "audioFile",
                map
            )
                .baseProcess(ImBean::class.java, failure = EmptyRequestCallback(timBean))
                .collect {
                    // No emission or a thrown error skips this block, so all three fields keep
                    // their earlier values.
                    timBean.isMessageSuccess = true
                    timBean.isSending = false
                    // Converts epoch milliseconds to truncated seconds: 9,999 ms gives 9.
                    timBean.sendTime = Date().time / 1000
                    // Forwards only after the message state is written, so the callback never sees
                    // a message still marked as sending.
                    AudioImBeanCollector(timBean).emit(it)
                }
        }
    }
}
