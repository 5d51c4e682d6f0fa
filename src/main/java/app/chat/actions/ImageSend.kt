/*
 * Sends a chat image through the app server. It reads the image bean and chat info off the
 * TimMessage, uploads the file with the receiver's id and the message key, and routes replies to
 * ImBeanForwardCollector and failures to EmptyRequestReply, both bound to the same message.
 */
package app.chat.actions

import app.message.TimMessage
import app.net2.BaseRetrofit
import com.elbevex.baselib.bean.ImBean
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import kotlinx.coroutines.CoroutineScope

class ImageSend(private val message: TimMessage<Any>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless the message holds an image bean; the chatInfo cast
        // below fails the same way.
        val bean = message.bean as ImageMessageBean
        val params = HashMap<String, String>()
        params["toUserId"] = (message.chatInfo as ChatInfo).id
        // The bean's clientMsgKey goes with the upload, tying the request to this local message.
        params["msgKey"] = bean.clientMsgKey
        with(BaseRetrofit) {
            // Sends the file at bean.dataPath under the field name imageFile, together with
            // params.
            uploadFile(
                "/tl/sendImage",
                bean.dataPath,
                "imageFile",
                params
            ).baseProcess(
                ImBean::class.java,
                failure = EmptyRequestReply(message)
            )
        }.collect(ImBeanForwardCollector(message))
    }
}
