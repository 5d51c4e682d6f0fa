/*
 * Robolectric tests for the profile screen and related lists: InfoActivity, BlacklistActivity,
 * IntimacyListActivity and InfoVm on its own. Each test signs in several users through ApiServer,
 * seeds their server-side fields directly, installs one user's token in AppSession and drives the
 * UI. Results are checked against ApiServer's follows, blocks and chats maps, or by calling the
 * API again. Async work is awaited with the shared waitFor, so a missed condition shows up as a
 * failed assertion rather than a timeout.
 */
package com.elbevex.qianliao.activity

import com.elbevex.qianliao.signIn
import com.elbevex.qianliao.waitFor
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.config.dialog.CallDialog
import app.config.dialog.GiftDialog
import app.util.AudioPlay
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BasicInforLookBean
import app.net2.BaseRetrofit
import app.session.AppSession
import com.elbevex.qianliao.R
import com.elbevex.qianliao.model.InfoVm
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {
    @Test
    fun showsTheUserWithSecrecyForEmptyFieldsAndCopiesTheRawId() {
        ApiServer.start()
        val other = signIn("13900000077").userId
        // The name is written into ApiServer's user record after sign-in, so only a fresh fetch
        // can show it.
        ApiServer.users["13900000077"]!!["userName"] = "Bea"
        AppSession.token = signIn("13900000078").token
        val app = RuntimeEnvironment.getApplication()
        // An empty "name" extra means the title can only come from the server reply.
        val intent = Intent(app, InfoActivity::class.java).putExtra("uid", other).putExtra("name", "")
        val screen = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        val name = screen.findViewById<TextView>(R.id.tvName)
        waitFor { name.text.toString() == "Bea" }
        assertEquals("Bea", name.text.toString())

        val rows = screen.supportFragmentManager.fragments.filterIsInstance<com.elbevex.qianliao.fragment.InfoFragment>().first().requireView().findViewById<RecyclerView>(R.id.rvData)
        val items = (rows.adapter as MultiTypeAdapter).items
        // The second row's occupation is empty on the server, so it reads as the occupation label,
        // ": ", then the secrecy string.
        assertEquals(screen.getString(R.string.occupation) + ": " + screen.getString(R.string.secrecy), (items[1] as BasicInforLookBean).text)
        (items[0] as BasicInforLookBean).onClick!!()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(other, clip.getItemAt(0).text.toString())
    }

    @Test
    fun unblockDropsTheRowAndTheBlock() {
        ApiServer.start()
        val other = signIn("13900000079").userId
        AppSession.token = signIn("13900000080").token
        // The block is made through the API first so the blacklist opens with exactly one row.
        runBlocking { BaseRetrofit.post("/tl/user/block", mapOf("userId" to other)).single() }
        val screen = Robolectric.buildActivity(BlacklistActivity::class.java).setup().get()
        val rv = screen.vb.loadRecyclerView.bind.rv
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvStatus).performClick()
        waitFor { rv.adapter!!.itemCount == 0 }
        assertEquals(0, rv.adapter!!.itemCount)
        // After the unblock, page 0 of the block list comes back with an empty data array.
        val left = runBlocking { BaseRetrofit.get("/tl/user/block/list", mapOf("page" to "0")).single() }
        assertEquals(true, left.contains("\"data\":[]"))
    }

    @Test
    fun profileMenuFollowsAndBlocksAndTheActionsOpenChatGiftCallGreetAndVoice() {
        ApiServer.start()
        // Every MediaPlayer source reports a 3000 ms duration, and the screen shows it as "3s".
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val other = signIn("13900000081").userId
        // The voice file is served from ApiServer's files path so the player can open a real URL.
        val voice = "${ApiServer.baseUrl}/files/sample.bin"
        ApiServer.users["13900000081"]!!.putAll(mapOf("userName" to "Cai", "audioUrl" to voice, "audioLength" to 3))
        val me = signIn("13900000082")
        AppSession.token = me.token
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, InfoActivity::class.java).putExtra("uid", other).putExtra("name", "")
        val screen = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        waitFor { screen.findViewById<TextView>(R.id.tvName).text.toString() == "Cai" }
        assertEquals("3s", screen.findViewById<TextView>(R.id.tvAudio).text.toString())

        // the menu's words follow the state once the app has the server's answer
        fun menu(item: Int, word: Int) {
            lateinit var view: TextView
            waitFor {
                Thread.sleep(600)
                screen.findViewById<View>(R.id.iv_right).performClick()
                view = ShadowDialog.getLatestDialog().findViewById(item)
                (view.text.toString() == screen.getString(word)).also { if (!it) ShadowDialog.getLatestDialog().dismiss() }
            }
            assertEquals(screen.getString(word), view.text.toString())
            view.performClick()
        }
        menu(R.id.tv_follow, R.string.follow)
        // Waits until ApiServer records the follow before asking the menu to offer unfollow.
        waitFor { other in ApiServer.follows[me.userId].orEmpty() }
        menu(R.id.tv_follow, R.string.info_unfollow)
        waitFor { other !in ApiServer.follows[me.userId].orEmpty() }
        assertFalse(other in ApiServer.follows[me.userId].orEmpty())
        menu(R.id.tv_black, R.string.info_block)
        waitFor { other in ApiServer.blocks[me.userId].orEmpty() }
        assertTrue(other in ApiServer.blocks[me.userId].orEmpty())

        // A greeting is expected to appear in ApiServer.chats under the other user, sent from my
        // userId.
        screen.findViewById<View>(R.id.tvSayHello).performClick()
        waitFor { ApiServer.chats[other].orEmpty().any { it["fromUserId"] == me.userId } }
        assertTrue(ApiServer.chats[other].orEmpty().any { it["fromUserId"] == me.userId })

        screen.findViewById<View>(R.id.tvIm).performClick()
        // The IM button starts the TUIKit C2C chat activity, with a ChatInfo whose id is the other
        // user.
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(TUIC2CChatActivity::class.java.name, chat.component!!.className)
        assertEquals(other, (chat.getSerializableExtra("chatInfo") as ChatInfo).id)
        screen.findViewById<View>(R.id.tvGift).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is GiftDialog)
        screen.findViewById<View>(R.id.tvCall).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is CallDialog)

        screen.findViewById<View>(R.id.vAudio).performClick()
        // The voice row starts AudioPlay's MediaPlayer; its shadow state shows STARTED once
        // prepare and start have run.
        waitFor { AudioPlay.INSTANCE().mediaPlayer?.let { shadowOf(it).state } == ShadowMediaPlayer.State.STARTED }
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(AudioPlay.INSTANCE().mediaPlayer).state)
    }

    @Test
    fun followAndBlockFlipTheUsersStateOnlyWhenTheServerAgrees() {
        ApiServer.start()
        val other = signIn("13900000083").userId
        val me = signIn("13900000084")
        AppSession.token = me.token
        // InfoVm is used here without any screen, with getUserData filling userData
        // asynchronously.
        val vm = InfoVm()
        vm.getUserData(other)
        waitFor { vm.userData.value != null }
        val user = vm.userData.value!!.userInfo

        // follow takes the current state, so calling it again with the flipped value toggles back.
        vm.follow(other, user.follow)
        waitFor { user.follow }
        // Follow list type "1" is queried as the signed-in user and should contain the other uid.
        val follows = runBlocking { BaseRetrofit.get("/tl/user/followList", mapOf("type" to "1", "page" to "0")).single() }
        assertTrue(follows.contains("\"uid\":\"$other\""))
        vm.follow(other, user.follow)
        waitFor { !user.follow }
        assertFalse(other in ApiServer.follows[me.userId].orEmpty())

        vm.block(other, user.block)
        waitFor { user.block }
        assertTrue(other in ApiServer.blocks[me.userId].orEmpty())
        vm.block(other, user.block)
        waitFor { !user.block }
        assertFalse(other in ApiServer.blocks[me.userId].orEmpty())

        // a refused request leaves the state as it was
        vm.follow("nobody", user.follow)
        vm.block("nobody", user.block)
        var answered = 0
        // This waits a fixed 20 steps, about 2 s of looper clock and 2 s of real time, so the
        // refusals have time to arrive before the flags are checked.
        waitFor { ++answered == 20 }
        assertFalse(user.follow)
        assertFalse(user.block)
    }

    @Test
    fun intimacyListRanksTheUsersIExchangedMessagesWithAndItsChatOpens() {
        ApiServer.start()
        val near = signIn("13900000085")
        val far = signIn("13900000086").userId
        val me = signIn("13900000087")
        AppSession.token = near.token
        runBlocking { BaseRetrofit.post("/tl/sendText", mapOf("toUserId" to me.userId, "content" to "hi")).single() }
        AppSession.token = me.token
        runBlocking {
            BaseRetrofit.post("/tl/sendAccost", mapOf("toUserId" to far)).single()
            BaseRetrofit.post("/tl/sendAccost", mapOf("toUserId" to near.userId)).single()
            BaseRetrofit.post("/tl/sendText", mapOf("toUserId" to near.userId, "content" to "hello")).single()
        }
        // Opened with my token, so the ranking is computed from my point of view.
        val screen = Robolectric.buildActivity(IntimacyListActivity::class.java).setup().get()
        val rv = screen.vb.loadRecyclerView.bind.rv
        waitFor { rv.findViewHolderForAdapterPosition(1) != null }
        val rows = (0..1).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("3", "1"), rows.map { it.findViewById<TextView>(R.id.tvInitmacy).text.toString() })
        rows[0].findViewById<View>(R.id.tvIm).performClick()
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(near.userId, (chat.getSerializableExtra("chatInfo") as ChatInfo).id)
    }
}
