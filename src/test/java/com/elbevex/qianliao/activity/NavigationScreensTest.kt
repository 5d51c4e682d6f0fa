/*
 * Drives NavigationActivity, which shows a different screen depending on which static starter
 * launched it (toTeen, toSafety, toReport). A plain Activity calls the starter, the Intent it
 * launched is captured, and NavigationActivity is built from that Intent. The tests check the
 * teen-mode label, the bound-phone rule on the safety rows, feedback sent to the local ApiServer,
 * and the stored teen-mode password check. Shared state lives in AppSession and MmkvUtil, and each
 * test sets it before opening a screen because the screen reads it during setup.
 */
package com.elbevex.qianliao.activity

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppKeys
import app.session.AppSession
import app.util.MmkvUtil
import org.junit.Assert.assertNull
import com.elbevex.baselib.bean.LoginBean
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import stubserver.ApiServer
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.qianliao.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NavigationScreensTest {
    /**
     * Going through the real starter means the Intent carries exactly the extras that starter puts
     * in. nextStartedActivity consumes the launch, so each call sees only its own Intent.
     */
    private fun open(start: (android.content.Context) -> Unit): NavigationActivity {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        start(caller)
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
    }

    private fun NavigationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun teenModeShowsOpenOrCloseVariant() {
        val open = open { NavigationActivity.toTeen(it, true) }
        assertEquals(open.getString(R.string.open_teen_mode), open.text(R.id.tvOpenTeenMode))
        val close = open { NavigationActivity.toTeen(it, false) }
        assertEquals(close.getString(R.string.close_teen_mode), close.text(R.id.tvOpenTeenMode))
    }

    @Test
    fun destroyAccountNeedsBoundPhone() {
        // With an empty mobile, clicking row 1 must produce the toast asserted below rather than
        // open another screen.
        AppSession.userInfo = UserInfo(mobile = "")
        var rows = open { NavigationActivity.toSafety(it) }.findViewById<RecyclerView>(R.id.rv)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("为了您的账号安全,请先绑定手机号", ShadowToast.getTextOfLatestToast())

        AppSession.userInfo = UserInfo(mobile = "13800000000")
        rows = open { NavigationActivity.toSafety(it) }.findViewById(R.id.rv)
        // Runs queued main-looper work for up to a second, so the new list has bound row 0 before
        // its holder is looked up.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("您已绑定手机号：13800000000", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackSendsChosenTypeThenCloses() {
        ApiServer.start()
        val phone = "13900000042"
        // Signs in over HTTP. getCode makes the server record a code in ApiServer.codes, and
        // regOrLogin needs that code. The LoginBean token then authorises the feedback request.
        AppSession.token = runBlocking {
            BaseRetrofit.post("/tl/user/mobile/getCode", mapOf("mobile" to phone)).single()
            BaseRetrofit.post("/tl/user/mobile/regOrLogin", mapOf("mobile" to phone, "mobileCode" to ApiServer.codes[phone]!!))
                .baseProcess(LoginBean::class.java).single().token
        }
        val screen = open { NavigationActivity.toReport(it) }
        // Row 1 of the type list must send feedbackType 2, as the last assertion checks.
        screen.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.findViewById<EditText>(R.id.et).setText("crash on start")
        screen.findViewById<TextView>(R.id.tvSub).performClick()
        // Polls up to 150 rounds of 100 ms, about 15 s. The sleep lets the network reply arrive,
        // and idling the looper runs the callback that finishes the screen.
        for (i in 0 until 150) {
            if (screen.isFinishing) break
            Thread.sleep(100)
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
        assertTrue(screen.isFinishing)
        // The nested single() calls require exactly one user with exactly one feedback entry, so a
        // duplicate submit fails here.
        val sent = ApiServer.feedbacks.values.single().single()
        assertEquals(2 to "crash on start", sent["feedbackType"] to sent["content"])
    }

    @Test
    fun closingTeenModeNeedsTheStoredPassword() {
        // The close-teen-mode screen compares the typed text against this stored value.
        MmkvUtil.encode(AppKeys.getTeemModePass(), "1234")
        val screen = open { NavigationActivity.toTeen(it, false) }
        screen.findViewById<TextView>(R.id.tvOpenTeenMode).performClick()
        ShadowLooper.idleMainLooper()
        val pass = screen.findViewById<EditText>(R.id.etPassWord)
        // There is no submit button: the check runs as the text changes. A wrong four-digit entry
        // toasts and leaves the stored password in place.
        pass.setText("1235")
        assertEquals(screen.getString(R.string.teen_mode_password_wrong), ShadowToast.getTextOfLatestToast())
        assertEquals("1234", MmkvUtil.decodeString(AppKeys.getTeemModePass()))
        pass.setText("1234")
        // The right password removes the stored key and starts LoginMainActivity.
        assertNull(MmkvUtil.decodeString(AppKeys.getTeemModePass()))
        assertEquals(LoginMainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
