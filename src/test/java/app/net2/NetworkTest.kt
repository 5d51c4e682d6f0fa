package app.net2

import app.net.DownloadState
import app.net2.BaseRetrofit.baseProcess
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.qianliao.net.Request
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
import stubserver.ApiServer
import java.io.File

/** BaseRetrofit and NetConfig against the stand-in API server. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        ApiServer.start()
    }

    @Test
    fun downloadReportsRisingProgressThenDone() {
        val path = File(app.cacheDir, "sample.bin").path
        val states = runBlocking {
            BaseRetrofit.download(ApiServer.baseUrl + "/files/sample.bin", path) { _, _, _, _ -> }.toList()
        }
        val progress = states.filterIsInstance<DownloadState.Downloading>().map { it.progress }
        assertTrue(progress.size > 1 && progress.zipWithNext().all { (a, b) -> a <= b })
        assertEquals(1f, progress.last())
        assertTrue(states.last() is DownloadState.Success)
        assertEquals(256 * 1024L, File(path).length())
    }

    @Test
    fun envelopeRules() {
        val ok = runBlocking {
            flowOf("""{"code":0,"msg":"ok","data":{"token":"t","userId":"7","userInfoStatus":true}}""")
                .baseProcess(LoginBean::class.java).toList()
        }
        assertEquals("7", ok.single().userId)
        var failed: Request? = null
        val none = runBlocking {
            flowOf("""{"code":5,"msg":"nope"}""").baseProcess(LoginBean::class.java, false) { failed = it }.toList()
        }
        assertTrue(none.isEmpty())
        assertEquals(5 to "nope", failed!!.code to failed!!.msg)
        runBlocking { flowOf("<html>").baseProcess(LoginBean::class.java, false) { failed = it }.toList() }
        assertEquals(-100000, failed!!.code)
    }

    @Test
    fun domainForming() {
        val saved = NetConfig.domainName
        NetConfig.domainName = "api.example.org"
        assertEquals("https://api.example.org/tl/a", NetConfig.getUrl("/tl/a"))
        NetConfig.domainName = "http://h.example/"
        assertEquals("http://h.example/tl/a", NetConfig.getUrl("/tl/a"))
        assertEquals("https://x.example/f", NetConfig.getUrl("https://x.example/f"))
        NetConfig.domainName = saved
    }
}
