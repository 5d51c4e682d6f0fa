/*
 * Covers SplashActivity's routing. The splash first asks the ApiServer for the app config, then
 * either shows the agreement dialog or starts the next screen. start() builds the activity and
 * polls until one of those outcomes appears, and next() consumes the started Intent. Agreement
 * state is kept in MmkvUtil and sign-in state in AppSession, so the values a test sets decide the
 * route.
 */
package com.elbevex.qianliao.activity

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.net2.NetConfig
import app.session.AppKeys
import app.session.AppSession
import app.util.MmkvUtil
import com.elbevex.baselib.R
import com.elbevex.baselib.web.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.ApiServer

/** The splash screen routes after the config request; the agreement dialog. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApiServer.start()
    }

    /**
     * Polls for up to 10 s. Each round sleeps 20 ms so network threads can progress, then idles
     * the main looper so their callbacks run. At the deadline it returns without failing and
     * leaves the outcome to the assertions.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun start(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Either outcome ends the wait, because routes that skip the dialog start an activity
        // instead.
        until { ShadowDialog.getLatestDialog() != null || shadowOf(app).peekNextStartedActivity() != null }
        return splash
    }

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun firstRunFetchesConfigAndShowsAgreementWithFourLinks() {
        val splash = start()
        // The config URLs come back prefixed with the server's base URL, which shows the config
        // request reached the ApiServer.
        assertTrue(AppSession.appConfig.userAgreementUrl.startsWith(ApiServer.baseUrl))
        val tips = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_tips)
        val links = (tips.text as Spanned).getSpans(0, tips.text.length, ClickableSpan::class.java)
        assertEquals(4, links.size)
        // links[1] must open WebViewActivity with privateAgreementUrl, and the splash must stay
        // open.
        links[1].onClick(tips)
        val web = next()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals(AppSession.appConfig.privateAgreementUrl, web.getStringExtra("url"))
        assertTrue(!splash.isFinishing)
    }

    @Test
    fun agreeStoresTheFlagAndOpensLoginThenNoDialogAgain() {
        val splash = start()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).performClick()
        assertTrue(MmkvUtil.decodeBoolean(AppKeys.getAgreementAgreedKey()))
        assertEquals(LoginMainActivity::class.java.name, next()!!.component!!.className)
        assertTrue(splash.isFinishing)
        // Clears the recorded dialog, so the second start() can only find a newly shown one.
        ShadowDialog.reset()
        start()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(LoginMainActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun declineClosesTheApp() {
        val splash = start()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel1).performClick()
        assertTrue(splash.isFinishing)
        assertNull(next())
        assertTrue(!MmkvUtil.decodeBoolean(AppKeys.getAgreementAgreedKey()))
    }

    @Test
    fun signedInUserGoesToMainAndTeenModeWinsOverIt() {
        // Setting only a uid is enough for the splash to route to MainActivity.
        AppSession.uid = "7"
        start()
        assertEquals(MainActivity::class.java.name, next()!!.component!!.className)
        // Once a teen-mode password is stored, the route becomes NavigationActivity even though a
        // uid is set.
        MmkvUtil.encode(AppKeys.getTeemModePass(), "1234")
        start()
        assertEquals(NavigationActivity::class.java.name, next()!!.component!!.className)
    }

    @Test
    fun routesEvenWhenTheConfigRequestFails() {
        // The config request fails here, yet the splash still reaches an outcome: the agreement
        // dialog, since nothing was agreed.
        NetConfig.domainName = "http://127.0.0.1:9"
        start()
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
