/*
 * Checks that a text message sent through MsgHandle ends up on the stub API server as one chat
 * addressed to its recipient. Two phones are signed in. The first only supplies the recipient id,
 * and the second's token becomes the session, so the send goes out as that user. The send may
 * finish off the test thread, so the test polls the message's success flag while draining the main
 * looper, and only then reads what the server stored.
 */
package app.chat.actions

import com.elbevex.qianliao.signIn
import app.message.MsgHandle
import app.message.TimMessage
import app.session.AppSession
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import kotlinx.coroutines.flow.single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer

/** The chat kit's requests reach the app through the bus listener the Application registers. */
@RunWith(RobolectricTestRunner::class)
class ChatBusTest {
    @Test
    fun textSentInChatIsReportedToTheServer() {
        ApiServer.start()
        val to = signIn("13900000091").userId
        AppSession.token = signIn("13900000092").token
        val text = TextMessageBean("hello")
        // The ChatInfo id carries the recipient's user id, and the text bean is the content that
        // gets reported.
        val msg = TimMessage<Any>(null, text, ChatInfo().apply { id = to })
        MsgHandle.instance.send(msg)
        // runs in the top screen's scope when one is left open, else on this thread
        for (i in 0 until 50) {
            // The loop runs at most 50 rounds of 100 ms, about five seconds, and stops as soon as
            // the send reports success.
            if (msg.isMessageSuccess) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        assertTrue(msg.isMessageSuccess)
        // single() fails when the server recorded no chat, or more than one, for the recipient.
        val sent = ApiServer.chats[to]!!.single()
        assertEquals("hello", sent["content"])
        // The stored msgKey must equal the client key generated on the bean, which ties the
        // server's record to the local message.
        assertEquals(text.clientMsgKey, sent["msgKey"])
    }
}
