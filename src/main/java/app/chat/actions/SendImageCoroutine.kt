/*
 * Uploads a TimMessage's image file with the chat id and client message key as parameters, then
 * collects the parsed ImBean reply into ImBeanForwardCollector.
 */
package app.chat.actions

import app.message.TimMessage
import app.net2.BaseRetrofit
import com.elbevex.baselib.bean.ImBean
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean

suspend fun sendImage(msg: TimMessage<Any>) {
    // Both casts throw ClassCastException when the message carries another bean or chat info type.
    val bean: ImageMessageBean = msg.bean as ImageMessageBean
    val paramsMap: MutableMap<String, String> = HashMap()
    val chatInfo: ChatInfo = msg.chatInfo as ChatInfo
    paramsMap["toUserId"] = chatInfo.id
    paramsMap["msgKey"] = bean.clientMsgKey
    with(BaseRetrofit) {
        uploadFile("/tl/sendImage", bean.dataPath, "imageFile", paramsMap).baseProcess(ImBean::class.java, failure = EmptyRequestReply(msg))
    }.collect(ImBeanForwardCollector(msg))
}
