/*
 * Robolectric tests for the account screens hosted in NavigationActivity: reporting a user,
 * rebinding the phone from the safety screen, and the teen-mode password screen. Each test logs
 * users in against ApiServer, sets AppSession, opens the screen through its static starter, and
 * checks both the UI and ApiServer's stored state. The local open, shown and waitFor helpers turn
 * a starter call into a live activity, find its visible fragment, and poll until async work
 * settles.
 */
package com.elbevex.qianliao.activity

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppKeys
import app.session.AppSession
import app.util.MmkvUtil
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.qianliao.R
import com.elbevex.qianliao.fragment.ReportFragment
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.AccountApi
import stubserver.ApiServer
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Same exchange as the shared signIn: it fetches a code, then logs in with the code ApiServer
     * recorded for that phone.
     */
    private fun login(phone: String): LoginBean = runBlocking {
        BaseRetrofit.post("/tl/user/mobile/getCode", mapOf("mobile" to phone)).single()
        BaseRetrofit.post("/tl/user/mobile/regOrLogin", mapOf("mobile" to phone, "mobileCode" to ApiServer.codes[phone]!!))
            .baseProcess(LoginBean::class.java).single()
    }

    /**
     * The starter needs a Context that can start activities, so a throwaway Activity is built
     * first. The Intent it fires is taken from its shadow and used to build the real
     * NavigationActivity, which means the extras come from the app's own starter.
     */
    private fun open(start: (Context) -> Unit): NavigationActivity {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        start(caller)
        return Robolectric.buildActivity(NavigationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /**
     * Prefers the nav host's primary navigation fragment. If none is set, it falls back to the
     * most recently added child fragment.
     */
    private fun NavigationActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.primaryNavigationFragment
            ?: supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.fragments.last()

    /**
     * Polls up to 100 times, 100 ms of looper clock and 100 ms of real time each, so it gives up
     * after about 10 s.
     */
    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (what()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun reportOfAUserIsStoredWithTypeTextAndImage() {
        ApiServer.start()
        // Two accounts are used: the first is only the target of the report, and the second, whose
        // token is installed, files it.
        val reported = login("13900000141").userId
        AppSession.token = login("13900000142").token
        val screen = open { NavigationActivity.toReport(it, reported) }
        assertEquals(screen.getString(R.string.report), screen.findViewById<TextView>(R.id.tv_title).text.toString())
        // Tapping the row at adapter position 1 is expected to send reportType "2", as the later
        // assertion checks.
        screen.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.findViewById<EditText>(R.id.et).setText("spam in chat")
        val image = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        (screen.shown() as ReportFragment).vm.imagePath = image.path
        screen.findViewById<TextView>(R.id.tvSub).performClick()
        // Submitting finishes the screen only after the upload and the report call both complete.
        waitFor { screen.isFinishing }
        assertTrue(screen.isFinishing)
        val sent = AccountApi.reports.last()
        assertEquals(listOf(reported, "2", "spam in chat"), listOf(sent["userId"], sent["reportType"], sent["content"]))
        // Fetching the stored URL returns the three bytes written above, which proves the file
        // itself was uploaded rather than only its path.
        assertEquals(listOf<Byte>(1, 2, 3), URL(sent["url"] as String).readBytes().toList())
    }

    @Test
    fun phoneIsReboundWithItsCodeAndLoginWorksWithTheNewPhone() {
        ApiServer.start()
        val me = login("13900000151")
        AppSession.token = me.token
        // An empty mobile makes the safety screen treat the user as having no bound phone.
        AppSession.userInfo = UserInfo(userId = me.userId, mobile = "")
        val screen = open { NavigationActivity.toSafety(it) }
        // Gives the list a second of looper time to lay out before its first row is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screen.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        val phone = "13900000152"
        screen.findViewById<EditText>(R.id.etPhone).setText(phone)
        val send = screen.findViewById<TextView>(R.id.tvSend)
        send.performClick()
        waitFor { !send.isEnabled }
        assertFalse(send.isEnabled)
        // After a send, the button is disabled and shows a countdown such as digits followed by
        // "s".
        assertTrue(send.text.toString().matches(Regex("\\d+s")))

        val code = screen.findViewById<EditText>(R.id.etCode)
        // This picks a code certain to differ from the real one: "111111" if the real code happens
        // to be "000000", otherwise "000000".
        code.setText(if (ApiServer.codes[phone] == "000000") "111111" else "000000")
        val bind = screen.findViewById<TextView>(R.id.tvLogin)
        bind.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast())
        // After the refused attempt, the user is still keyed under the old phone in
        // ApiServer.users.
        assertEquals("13900000151", ApiServer.users.entries.single { it.value["userId"] == me.userId }.key)

        code.setText(ApiServer.codes[phone])
        // Real time passes before the second tap, as a user's pause would.
        Thread.sleep(600)
        bind.performClick()
        waitFor { AppSession.userInfo.mobile == phone }
        assertEquals(phone, AppSession.userInfo.mobile)
        // A successful rebind removes the old phone's key, and logging in with the new phone
        // returns the same userId.
        assertNull(ApiServer.users["13900000151"])
        assertEquals(me.userId, login(phone).userId)
    }

    @Test
    fun forgotTeenPasswordIsOfferedOnlyWhenClosing() {
        // A teen-mode password is stored in MMKV before the screen opens, so it starts in the
        // password-entry state.
        MmkvUtil.encode(AppKeys.getTeemModePass(), "1234")
        var screen = open { NavigationActivity.toTeen(it, false) }
        screen.findViewById<TextView>(R.id.tvOpenTeenMode).performClick()
        ShadowLooper.idleMainLooper()
        val forget = screen.findViewById<TextView>(R.id.tvForget)
        assertEquals(screen.getString(R.string.teen_mode_forget), forget.text.toString())
        forget.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(screen.getString(R.string.teen_mode_forget_tips),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tips).text.toString())
        // Tapping forget only shows the tips dialog; the stored password is unchanged.
        assertEquals("1234", MmkvUtil.decodeString(AppKeys.getTeemModePass()))

        // With the starter's flag true, the same tap leaves tvForget GONE.
        screen = open { NavigationActivity.toTeen(it, true) }
        Thread.sleep(600)
        screen.findViewById<TextView>(R.id.tvOpenTeenMode).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvForget).visibility)
    }
}
