/*
 * Exercises the network layer against the stub API server. It covers download progress, how
 * baseProcess unwraps or rejects a JSON envelope, how NetConfig forms URLs from the configured
 * domain, and a head-picture upload that goes through EditInfoVm and is read back over HTTP. The
 * server is started before every test. waitFor lets work queued on the main looper run while a
 * condition is polled, which the view-model test needs.
 */
package app.net2

import android.os.Looper
import app.net.DownloadState
import app.net.NetCode
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.qianliao.model.EditInfoVm
import com.elbevex.qianliao.net.Request
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import java.io.File
import java.net.URL

/** BaseRetrofit and NetConfig against the stand-in API server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        ApiServer.start()
    }

    /**
     * Polls for up to 10 seconds and drains the main looper between checks so posted work can
     * progress. check throws "timed out" once the deadline passes.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun downloadReportsRisingProgressThenDone() {
        val path = File(app.cacheDir, "sample.bin").path
        val states = runBlocking {
            // The progress callback is ignored here; toList collects every state the flow emits
            // until it completes.
            BaseRetrofit.download(ApiServer.baseUrl + "/files/sample.bin", path) { _, _, _, _ -> }.toList()
        }
        val progress = states.filterIsInstance<DownloadState.Downloading>().map { it.progress }
        // The test needs more than one progress value, never decreasing. zipWithNext pairs
        // neighbours, so [0.3, 0.7, 1.0] gives (0.3, 0.7) and (0.7, 1.0).
        assertTrue(progress.size > 1 && progress.zipWithNext().all { (a, b) -> a <= b })
        assertEquals(1f, progress.last())
        assertTrue(states.last() is DownloadState.Success)
        // 256 × 1024 = 262,144 bytes must land on disk, the full size of the served sample.
        assertEquals(256 * 1024L, File(path).length())
    }

    @Test
    fun envelopeRules() {
        val ok = runBlocking {
            // With code 0 the data object is unwrapped into a LoginBean and emitted once.
            flowOf("""{"code":0,"msg":"ok","data":{"token":"t","userId":"7","userInfoStatus":true}}""")
                .baseProcess(LoginBean::class.java).toList()
        }
        assertEquals("7", ok.single().userId)
        var failed: Request? = null
        val none = runBlocking {
            // A non-zero code emits nothing and hands the server's code and message to the failure
            // callback.
            flowOf("""{"code":5,"msg":"nope"}""").baseProcess(LoginBean::class.java, false) { failed = it }.toList()
        }
        assertTrue(none.isEmpty())
        assertEquals(5 to "nope", failed!!.code to failed!!.msg)
        // Text that is not JSON reaches the same callback with NetCode.EXCEPTION as its code.
        runBlocking { flowOf("<html>").baseProcess(LoginBean::class.java, false) { failed = it }.toList() }
        assertEquals(NetCode.EXCEPTION, failed!!.code)
    }

    @Test
    fun domainForming() {
        val saved = NetConfig.domainName
        NetConfig.domainName = "api.example.org"
        assertEquals("https://api.example.org/tl/a", NetConfig.getUrl("/tl/a"))
        // A domain that already has a scheme and a trailing slash is kept as given, and the slash
        // is not doubled.
        NetConfig.domainName = "http://h.example/"
        assertEquals("http://h.example/tl/a", NetConfig.getUrl("/tl/a"))
        // An absolute URL passes through unchanged whatever the domain is.
        assertEquals("https://x.example/f", NetConfig.getUrl("https://x.example/f"))
        // NetConfig.domainName is shared state, so the saved value is put back for other tests.
        NetConfig.domainName = saved
    }

    @Test
    fun headPicUploadIsStoredAndServedBack() {
        val phone = "13900000009"
        // Signs in the way the app does: it asks for an SMS code, then logs in with the code the
        // stub server recorded for that phone, and keeps the token in the session.
        AppSession.token = runBlocking { BaseRetrofit.run {
            post("/tl/user/mobile/getCode", mapOf("mobile" to phone)).baseProcess(String::class.java).first()
            post("/tl/user/mobile/regOrLogin", "{\"mobile\":\"$phone\",\"mobileCode\":\"${ApiServer.codes[phone]}\"}")
                .baseProcess(LoginBean::class.java).first().token
        } }
        // The file holds 3000 bytes counting 0 to 255 and wrapping, because toByte keeps the low 8
        // bits, so byte 300 is 44.
        val pic = File(app.cacheDir, "head.png").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        val vm = EditInfoVm()
        // Building EditInfoVm starts loading the user, and the update waits for that load to
        // finish.
        waitFor { vm.userInfo.value != null }
        var done = false
        vm.updateHeadPic(pic.path) { done = true }
        waitFor { done }
        // Reloads the profile so imageUrl reflects the upload. The bytes fetched from that URL
        // must equal the file sent.
        vm.loadUserInfo()
        waitFor { vm.userInfo.value!!.imageUrl.isNotEmpty() }
        assertTrue(URL(vm.userInfo.value!!.imageUrl).readBytes().contentEquals(pic.readBytes()))
    }
}
