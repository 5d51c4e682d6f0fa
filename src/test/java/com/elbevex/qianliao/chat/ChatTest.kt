/*
 * Exercises chat from end to end. Two users sign up with the ApiServer, each signs in to the IM by
 * opening MainActivity, and messages are sent from TUIC2CChatActivity through the app's send
 * endpoints. The other user's messages tab, unread badge, chat rows and in-app notice are then
 * checked. texts() gathers a view tree's visible texts in child order, which is what most
 * assertions compare. AppSession.token and uid are switched between users, so each step acts as
 * whoever was set last.
 */
package com.elbevex.qianliao.chat

import com.elbevex.qianliao.waitFor
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.dialog.CallDialog
import app.config.dialog.GiftDialog
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.bean.AppConfig
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.LoginActivity
import com.elbevex.qianliao.activity.MainActivity
import com.elbevex.qianliao.databinding.ActivityMainBottomBinding
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer

/** Chat through the IM stand-in, from the chat screen and the messages tab to the in-app notice. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class ChatTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fills in the profile on the server record: name, complete flag and age 24. The chat header
     * later shows that age.
     */
    private fun signIn(phone: String, name: String): LoginBean = com.elbevex.qianliao.signIn(phone).also {
        ApiServer.users[phone]!!.putAll(mapOf("userName" to name, "complete" to true, "age" to 24))
    }

    /** Opens the main screen as [user]: it logs in to the IM with the user sig from the server. */
    private fun asUser(user: LoginBean): MainActivity {
        AppSession.token = user.token
        AppSession.uid = user.userId
        // Loads the app config into AppSession before MainActivity is built.
        AppSession.appConfig = runBlocking { BaseRetrofit.get("/tl/app/config").baseProcess(AppConfig::class.java).single() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Returns only after TUILogin reports this user as the logged-in IM user.
        waitFor { TUILogin.getLoginUser() == user.userId }
        return main
    }

    /**
     * The chat screen takes its peer from a ChatInfo passed in the "chatInfo" extra.
     */
    private fun chat(with: String, name: String) = Robolectric.buildActivity(TUIC2CChatActivity::class.java,
        Intent(app, TUIC2CChatActivity::class.java).putExtra("chatInfo", ChatInfo().apply { id = with; chatName = name }))
        .setup().get()

    /**
     * Depth-first walk. A TextView adds its text only when it is non-empty and shown, a ViewGroup
     * recurses into its children in order, and any other view adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotEmpty() && v.isShown }
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(a: Activity) = texts(a.findViewById<RecyclerView>(R.id.chat_list))

    /**
     * Tab 3 is the messages tab; its unread badge sits in the tab's custom view, bound with
     * ActivityMainBottomBinding.
     */
    private fun badge(main: MainActivity) = ActivityMainBottomBinding.bind(main.vb.tabLayout.getTabAt(3)!!.customView!!).msgTotalUnread

    @Test
    fun sentMessagesReachTheOtherUsersMessagesTabAndChat() {
        ApiServer.start()
        val a = signIn("13900000131", "Ann")
        val b = signIn("13900000132", "Bob")
        asUser(a)
        val toB = chat(b.userId, "Bob")
        toB.findViewById<EditText>(R.id.chat_input).setText("hi Bob")
        toB.findViewById<View>(R.id.chat_send).performClick()
        // The image and voice buttons send straight away, and each appears in the list as a
        // bracketed placeholder text.
        toB.findViewById<View>(R.id.chat_image).performClick()
        toB.findViewById<View>(R.id.chat_voice).performClick()
        // Waits for both conditions: the three rows on screen and three records on the server.
        waitFor { rows(toB).takeLast(3) == listOf("hi Bob", "[图片]", "[语音]") && ApiServer.chats[b.userId].orEmpty().size == 3 }
        // each send went out through the app (/tl/sendText, /tl/sendImage, /tl/sendAudio) and was answered;
        // the three requests run side by side, so the server may hold them in any order
        val sent = ApiServer.chats[b.userId]!!
        // single { } finds each message by the key it carries, so the order on the server does not
        // matter.
        assertEquals("hi Bob", sent.single { "content" in it }["content"])
        assertTrue((sent.single { "imageFile" in it }["imageFile"] as String).endsWith(".png"))
        assertTrue((sent.single { "audioFile" in it }["audioFile"] as String).endsWith(".wav"))
        assertEquals(listOf("hi Bob", "[图片]", "[语音]"), rows(toB).takeLast(3))

        // Bob: the messages tab shows the conversation and the unread count
        val main = asUser(b)
        waitFor { badge(main).text == "3" }
        assertEquals(View.VISIBLE, badge(main).visibility)
        main.vb.tabLayout.getTabAt(3)!!.view.performClick()
        val list = main.findViewById<RecyclerView>(R.id.conversation_list)
        waitFor { list.childCount == 1 }
        // The conversation row shows the sender's name, the last message and an unread count of 3.
        assertEquals(listOf("Ann", "[语音]", "3"), texts(list.getChildAt(0)))

        // he opens it: Ann's header and her messages; they are read now
        list.getChildAt(0).performClick()
        val next = shadowOf(app).nextStartedActivity
        val toA = Robolectric.buildActivity(TUIC2CChatActivity::class.java, next).setup().get()
        waitFor { rows(toA).any { it.startsWith("个人资料") } && badge(main).visibility == View.GONE }
        // Two header rows come first, the profile line built from age 24 and then the
        // certification label, followed by the three messages.
        assertEquals(listOf("个人资料：24岁", "认证：", "hi Bob", "[图片]", "[语音]"), rows(toA))
        assertEquals(View.GONE, badge(main).visibility)
    }

    @Test
    fun aMessageOnAnotherScreenShowsTheNoticeWhoseReplyOpensTheChat() {
        ApiServer.start()
        val a = signIn("13900000133", "Ann")
        val b = signIn("13900000134", "Bob")
        val main = asUser(a)
        // Bob replies while Ann is on the main screen
        AppSession.token = b.token
        runBlocking { BaseRetrofit.get("/tl/sendText", mapOf("toUserId" to a.userId, "content" to "hello Ann", "msgKey" to "k2")).single() }
        AppSession.token = a.token
        val reply = { main.findViewById<View>(R.id.tvReply) }
        waitFor { reply() != null }
        // The notice inside R.id.layout shows the sender, the message and the reply label, in that
        // order.
        assertEquals(listOf("Bob", "hello Ann", "回复"), texts(main.findViewById(R.id.layout)))
        reply()!!.performClick()
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(b.userId, (chat.getSerializableExtra("chatInfo") as ChatInfo).id)
        // Tapping reply removes the notice as well as opening the chat.
        assertNull(main.findViewById(R.id.tvReply))

        // the login screen shows no notice
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // deliver() hands a text message to the IM message manager directly, without the server,
        // so the only variable is which screen is showing.
        V2TIMManager.getMessageManager().deliver(V2TIMMessage(b.userId, a.userId, V2TIMMessage.V2TIM_ELEM_TYPE_TEXT,
            "again", null, 0, null, null), "Bob", "")
        ShadowLooper.idleMainLooper()
        assertNull(login.findViewById(R.id.tvReply))
    }

    @Test
    fun giftAndCallButtonsOpenTheAppsDialogs() {
        ApiServer.start()
        val a = signIn("13900000135", "Ann")
        asUser(a)
        // The peer id matches no signed-up user; this test only checks that the gift and call
        // buttons open GiftDialog and CallDialog.
        val toNobody = chat("999999", "Nobody")
        toNobody.findViewById<View>(R.id.chat_gift).performClick()
        waitFor { ShadowDialog.getLatestDialog() is GiftDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        toNobody.findViewById<View>(R.id.chat_call).performClick()
        waitFor { ShadowDialog.getLatestDialog() is CallDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
