/*
 * Robolectric test for MainActivity. After a login through ApiServer, it opens the main screen and
 * polls until the user info is loaded into AppSession and a push token has reached ApiServer. Then
 * it checks the five tabs, the video tab's label, the loaded userId and the stored token.
 */
package com.elbevex.qianliao.activity

import android.os.Looper
import android.widget.TextView
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.bean.LoginBean
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.elbevex.qianliao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** The main screen opens with its tabs, loads the signed-in user and reports the push token. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun opensWithTabsAndLoadsTheUser() {
        ApiServer.start()
        val login = runBlocking {
            BaseRetrofit.post("/tl/user/mobile/getCode", mapOf("mobile" to "13800000001")).single()
            BaseRetrofit.post("/tl/user/mobile/regOrLogin", mapOf("mobile" to "13800000001", "mobileCode" to ApiServer.codes["13800000001"]!!))
                .baseProcess(LoginBean::class.java).single()
        }
        AppSession.token = login.token
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A 10 s deadline by the real clock. Each pass sleeps 20 ms and drains the main looper,
        // until both AppSession has a userId and ApiServer stores a token for this user.
        val end = System.currentTimeMillis() + 10_000
        while ((AppSession.userInfo.userId.isEmpty() || ApiServer.users["13800000001"]!!["token"] == null) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Five tabs, with the video tab's custom view at index 1.
        assertEquals(5, main.vb.tabLayout.tabCount)
        assertEquals(main.getString(R.string.tab_video),
            main.vb.tabLayout.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.bTv).text.toString())
        assertEquals(login.userId, AppSession.userInfo.userId)
        // the push stand-in's device token reaches /tl/app/reportPush
        assertTrue((ApiServer.users["13800000001"]!!["token"] as String).isNotEmpty())
    }
}
