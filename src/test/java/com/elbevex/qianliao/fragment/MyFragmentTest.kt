/*
 * Logs a new number in on the stub server, then renames that user to Mo directly in
 * ApiServer.users. It hosts MyFragment and polls until the name field shows Mo. Since the rename
 * happens after login, this shows the card is fetched from the server rather than taken from the
 * login reply. It also checks that the fetched info lands in AppSession.userInfo and that tapping
 * the follow entry starts AttentionActivity.
 */
package com.elbevex.qianliao.fragment

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.AttentionActivity
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {
    @Test
    fun cardComesFromTheServerIntoTheSessionAndEntriesOpenTheirScreens() {
        ApiServer.start()
        val phone = "13900000095"
        val login = runBlocking {
            BaseRetrofit.post("/tl/user/mobile/getCode", mapOf("mobile" to phone)).single()
            BaseRetrofit.post("/tl/user/mobile/regOrLogin", mapOf("mobile" to phone, "mobileCode" to ApiServer.codes[phone]!!))
                .baseProcess(LoginBean::class.java).single()
        }
        AppSession.token = login.token
        // Changed after the login reply, so a name of Mo can only come from a request the fragment
        // makes.
        ApiServer.users[phone]!!["userName"] = "Mo"
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MyFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val name = fragment.requireView().findViewById<TextView>(R.id.tvName)
        // Up to 150 rounds of running 100 ms of main-looper work, then sleeping 100 ms, stopping
        // once the name matches. A timeout falls through to the assertion below.
        for (i in 0 until 150) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (name.text.toString() == "Mo") break
            Thread.sleep(100)
        }
        assertEquals("Mo", name.text.toString())
        // The session's user info carries the same userId as the login, so it was filled for this
        // user.
        assertEquals(login.userId, AppSession.userInfo.userId)
        fragment.requireView().findViewById<TextView>(R.id.tvFollow).performClick()
        ShadowLooper.idleMainLooper()
        // Robolectric records the started intent instead of opening the screen, so the check reads
        // the intent's component class.
        assertEquals(AttentionActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }
}
