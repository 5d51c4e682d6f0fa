/*
 * Each test drives LoginVm or RegisterVm, or a real RegisterActivity, against the stub API server.
 * It then waits on shared state: AppSession fields, ApiServer.codes and users, view-model LiveData
 * or Robolectric's started-activity queue. start() empties the token and uid before every test, so
 * one test's login cannot carry into the next. The private waitFor runs the main looper between
 * checks, so work posted to the main thread runs while the test waits.
 */
package com.elbevex.qianliao.model

import android.os.Looper
import app.session.AppSession
import app.util.ClickHelp
import com.elbevex.qianliao.activity.LoginMainActivity
import com.elbevex.qianliao.activity.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** Config, SMS-code login and refused sessions through the account view models and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        ApiServer.start()
        AppSession.token = ""
        AppSession.uid = ""
        // a repeated tap on login / get-code within the click interval is ignored
        Thread.sleep(ClickHelp.mIntervals + 50L)
    }

    /**
     * Checks, runs pending main-looper tasks, then sleeps 10 ms, for up to 10 s. On timeout check
     * throws an IllegalStateException, so a hang fails here rather than at a later assertion.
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
    fun configFetched() {
        var done = false
        LoginVm().getAppConfig { done = true }
        waitFor { done }
        // The agreement link starts with the stub server's base URL, which shows the config was
        // read from that server.
        assertEquals(ApiServer.baseUrl + "/agreement/user", AppSession.appConfig.userAgreementUrl)
    }

    @Test
    fun codeLoginGivesTokenAndUidAndTokenIsSent() {
        val phone = "13800000001"
        // sendCode uses the number set here; the server files the code it issues under that number
        // in ApiServer.codes.
        val vm = LoginVm().apply { mobile.value = phone }
        vm.sendCode()
        waitFor { ApiServer.codes[phone] != null }
        vm.mobileCode.value = ApiServer.codes[phone]
        vm.login()
        waitFor { AppSession.token.isNotEmpty() }
        // A number that never logged in before is sent to RegisterActivity, with its uid as the
        // "uid" extra that the next steps read.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, next.component!!.className)
        // the new user's profile is sent with the token; the server refuses it otherwise
        val reg = RegisterVm().apply { uid = next.getStringExtra("uid")!! }
        // RegisterVm fills in a name by itself; the profile is saved only once that name is there.
        waitFor { !reg.name.value.isNullOrEmpty() }
        reg.gender = 1
        reg.updateInfo()
        // Waits for the profile save to put the uid into the session; the complete flag checked
        // below lives on the server's user record.
        waitFor { AppSession.uid.isNotEmpty() }
        assertEquals(next.getStringExtra("uid"), AppSession.uid)
        assertEquals(true, ApiServer.users[phone]!!["complete"])
    }

    @Test
    fun wrongCodeGivesServerText() {
        // No code was ever requested for this number, so any code sent is refused.
        val vm = LoginVm().apply { mobile.value = "13800000002"; mobileCode.value = "000000" }
        vm.login()
        waitFor { !vm.errText.value.isNullOrEmpty() }
        // errText holds the server's message text unchanged.
        assertEquals("wrong verification code", vm.errText.value)
    }

    @Test
    fun unknownTokenGoesToLogin() {
        // A token the stub server never issued.
        AppSession.token = "unknown"
        // on the register screen, whose view model asks for nicknames with the refused token
        Robolectric.buildActivity(RegisterActivity::class.java).setup()
        // peekNextStartedActivity leaves the intent in the queue, so nextStartedActivity below can
        // still take it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The refused token is also cleared from the session.
        assertEquals("", AppSession.token)
    }
}
