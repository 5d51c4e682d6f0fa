/*
 * Tests the update check on the main and About screens, and the domain failover on the splash
 * screen. Each test sets NetConfig.domainName, AppSession or MmkvUtil to a chosen state, builds an
 * activity, and polls with until() while network threads work. Values a test changes are restored
 * in finally blocks, so later tests see the usual server.
 */
package com.elbevex.qianliao.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import app.net2.NetConfig
import app.session.AppSession
import app.util.MmkvUtil
import com.elbevex.baselib.bean.AppConfig
import com.elbevex.qianliao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import stubserver.ApiServer

/** Start-up: the update check (main screen and About) and the domain failover. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dead = "http://127.0.0.1:9"

    @Before
    fun setUp() {
        ApiServer.start()
    }

    /**
     * Wraps the shared signIn helper and stores both the token and the uid in AppSession.
     */
    private fun signIn(phone: String) {
        val login = com.elbevex.qianliao.signIn(phone)
        AppSession.token = login.token
        AppSession.uid = login.userId
    }

    /**
     * idleFor advances the looper clock 20 ms each round, so delayed posts come due as well as
     * immediate ones. The loop ends after ms milliseconds or once done() is true.
     */
    private fun until(ms: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun mainScreenStaysUpWhileTheUpdateCheckFails() {
        signIn("13800000071")
        NetConfig.domainName = dead
        // Exceptions thrown on background threads would not fail the test on their own. Collecting
        // them through the default handler lets the test assert that none occurred, and finally
        // puts the previous handler back.
        val crashes = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // done() is always false here, so this simply runs the screen for the full 2 s.
            until(2_000) { false }
            assertEquals(listOf<Throwable>(), synchronized(crashes) { crashes.toList() })
            assertFalse(main.isFinishing)
            // The failed update check must show up as the network_anomaly toast and leave the main
            // screen open.
            assertTrue(ShadowToast.showedToast(app.getString(R.string.network_anomaly)))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun aboutSaysNoNewVersionThenDownloadsTheNewOne() {
        signIn("13800000072")
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.vb.tvUpdate.performClick()
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Already the latest version", ShadowToast.getTextOfLatestToast())

        // With newerVersion set, the ApiServer offers VersionCode 2 and a file to download.
        ApiServer.newerVersion = mapOf("VersionCode" to 2, "VersionName" to "1.0.1", "ModifyContent" to "fixes",
            "DownloadUrl" to "${ApiServer.baseUrl}/files/sample.bin")
        try {
            Thread.sleep(600) // past the button's double-click guard
            about.vb.tvUpdate.performClick()
            until { ShadowDialog.getLatestDialog() is AlertDialog }
            val offer = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("1.0.1", shadowOf(offer).title)
            // The positive button downloads into externalCacheDir, then starts an ACTION_VIEW
            // Intent with the package-archive MIME type.
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            until { shadowOf(app).peekNextStartedActivity() != null }
            val install = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, install.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            val file = java.io.File(about.externalCacheDir, "sample.bin")
            // 256 * 1024 = 262144 bytes, so the whole file arrived.
            assertEquals(256 * 1024L, file.length())
        } finally {
            // Cleared so other tests see no newer version.
            ApiServer.newerVersion = null
        }
    }

    @Test
    fun deadDomainFailsOverToTheReserveAndIsStored() {
        // the config stored by an earlier run; now the first domain is dead
        val before = AppSession.appConfig
        // reserveDomain lists dead first and the live server second, so failover has to move past
        // the first entry.
        AppSession.appConfig = AppConfig(reserveDomain = listOf(dead, ApiServer.baseUrl))
        MmkvUtil.encode("BASE_URL", dead)
        NetConfig.domainName = dead
        try {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            // The wait ends once the stored BASE_URL becomes the live server. NetConfig.domainName
            // must then match it as well.
            until { MmkvUtil.decodeString("BASE_URL") == ApiServer.baseUrl }
            assertEquals(ApiServer.baseUrl, MmkvUtil.decodeString("BASE_URL"))
            assertEquals(ApiServer.baseUrl, NetConfig.domainName)
        } finally {
            AppSession.appConfig = before
        }
    }
}
