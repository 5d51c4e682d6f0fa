package app.net2

import android.os.Looper
import app.net.DownloadState
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.qianliao.activity.LoginMainActivity
import com.elbevex.qianliao.activity.RegisterActivity
import com.elbevex.qianliao.model.LoginVm
import com.elbevex.qianliao.model.RegisterVm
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
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import java.io.File

/** The network layer against the stand-in API server, through the app's own view models. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        ApiServer.start()
        AppSession.token = ""
        AppSession.uid = ""
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun configFetched() {
        var done = false
        LoginVm().getAppConfig { done = true }
        waitFor { done }
        assertEquals(ApiServer.baseUrl + "/agreement/user", AppSession.appConfig.userAgreementUrl)
    }

    @Test
    fun codeLoginGivesTokenAndUidAndTokenIsSent() {
        val phone = "13800000001"
        val vm = LoginVm().apply { mobile.value = phone }
        vm.sendCode()
        waitFor { ApiServer.codes[phone] != null }
        vm.mobileCode.value = ApiServer.codes[phone]
        vm.login()
        waitFor { AppSession.token.isNotEmpty() }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component!!.className)
        // the new user's profile is sent with the token; the server refuses it otherwise
        val reg = RegisterVm().apply { uid = next.getStringExtra("uid")!! }
        waitFor { !reg.name.value.isNullOrEmpty() }
        reg.gender = 1
        reg.updateInfo()
        waitFor { AppSession.uid.isNotEmpty() }
        assertEquals(next.getStringExtra("uid"), AppSession.uid)
        assertEquals(true, ApiServer.users[phone]!!["complete"])
    }

    @Test
    fun wrongCodeGivesServerText() {
        val vm = LoginVm().apply { mobile.value = "13800000002"; mobileCode.value = "000000" }
        vm.login()
        waitFor { !vm.errText.value.isNullOrEmpty() }
        assertEquals("wrong verification code", vm.errText.value)
    }

    @Test
    fun unknownTokenGoesToLogin() {
        AppSession.token = "unknown"
        RegisterVm()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals("", AppSession.token)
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
