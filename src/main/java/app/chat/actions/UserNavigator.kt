/*
 * Opens the chat kit's one-to-one chat screen from anywhere by starting it from the application
 * context, with the ChatInfo passed as the chatInfo extra.
 */
package app.chat.actions

import android.content.Intent
import com.elbevex.baselib.base.LibApp
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity

object UserNavigator {
    // Opens the IM kit's one-to-one chat with the user
    fun toPrivateChat(uid: String, uName: String) {
        val chatInfo = ChatInfo().apply {
            id = uid
            chatName = uName
        }
        val intent = Intent(LibApp.instance, TUIC2CChatActivity::class.java).putExtra("chatInfo", chatInfo)
        // The activity is started from the application context rather than an activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        LibApp.instance.startActivity(intent)
    }
}
