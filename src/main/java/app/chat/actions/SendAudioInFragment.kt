/*
 * Voice message upload used from a fragment. Each reply clears isSending, sets isMessageSuccess
 * and the send time in seconds, then forwards the ImBean to the message callback. A failed upload
 * is reported through EmptyRequestCallback bound to the same TimMessage.
 */
package app.chat.actions

import app.message.TimMessage
import com.elbevex.baselib.bean.ImBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean
import app.net2.BaseRetrofit
import java.util.Date

class SendAudioInFragment(
    private val bean: SoundMessageBean,
    private val map: HashMap<String, String>,
    private val timBean: TimMessage<Any>
) {

    suspend fun run() {
        // baseProcess is an extension declared inside BaseRetrofit
        with(BaseRetrofit) {
            // The file at bean.dataPath goes under the field name audioFile, and map supplies the
            // remaining fields.
            BaseRetrofit.uploadFile(
                "/tl/sendAudio",
                bean.dataPath,
                "audioFile",
                map
            )
                .baseProcess(ImBean::class.java, failure = EmptyRequestCallback(timBean))
                .collect {
                    // Set only per emitted value, so an empty or failing upload flow leaves all
                    // three fields unchanged.
                    timBean.isSending = false
                    timBean.isMessageSuccess = true
                    // Converts epoch milliseconds to whole seconds, truncated: 12,345 ms becomes
                    // 12.
                    timBean.sendTime = Date().time / 1000
                    // The fields are updated before this forward, so whoever receives the callback
                    // reads the finished state of the message.
                    AudioImBeanCollector(timBean).emit(it)
                }
        }
    }
}
