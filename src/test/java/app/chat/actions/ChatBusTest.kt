package app.chat.actions

import app.message.MsgHandle
import app.message.TimMessage
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.bean.LoginBean
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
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
    private fun signIn(phone: String): LoginBean = runBlocking {
        BaseRetrofit.post("/tl/user/mobile/getCode", mapOf("mobile" to phone)).single()
        BaseRetrofit.post("/tl/user/mobile/regOrLogin", mapOf("mobile" to phone, "mobileCode" to ApiServer.codes[phone]!!))
            .baseProcess(LoginBean::class.java).single()
    }

    @Test
    fun textSentInChatIsReportedToTheServer() {
        ApiServer.start()
        val to = signIn("13900000091").userId
        AppSession.token = signIn("13900000092").token
        val text = TextMessageBean("hello")
        val msg = TimMessage<Any>(null, text, ChatInfo().apply { id = to })
        MsgHandle.instance.send(msg)
        // runs in the top screen's scope when one is left open, else on this thread
        for (i in 0 until 50) {
            if (msg.isMessageSuccess) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        assertTrue(msg.isMessageSuccess)
        val sent = ApiServer.chats[to]!!.single()
        assertEquals("hello", sent["content"])
        assertEquals(text.clientMsgKey, sent["msgKey"])
    }
}
