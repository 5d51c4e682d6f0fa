/*
 * Signs a number in with the shared signIn helper, then covers the two ways out in the settings
 * view models: SetVm.loginOut and DestroyVm.destroy. Each path is checked in three ways: the
 * Activity class put into toActivity, the emptied AppSession fields, and the server's state
 * afterwards. For logout the old token must be refused; for destroy the user record must be gone.
 */
package com.elbevex.qianliao.model

import app.net.NetCode
import app.net2.BaseRetrofit
import app.session.AppSession
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.qianliao.activity.LoginMainActivity
import com.tencent.qcloud.tuicore.TUILogin
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    /**
     * Copies token and uid into AppSession, so the view models' requests are made as this user.
     */
    private fun signIn(phone: String): LoginBean {
        ApiServer.start()
        val login = com.elbevex.qianliao.signIn(phone)
        AppSession.token = login.token
        AppSession.uid = login.userId
        return login
    }

    /**
     * Up to 50 rounds of idling the main looper and sleeping 100 ms. It gives up quietly and
     * leaves the failure to the assertions.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 50) {
            if (done()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        val login = signIn("13900000093")
        // Logs TUILogin in as this user, so the null login user checked below shows that loginOut
        // logged it out.
        TUILogin.login(RuntimeEnvironment.getApplication(), 1, login.userId, "sig", null)
        val vm = SetVm()
        vm.loginOut()
        waitFor { vm.toActivity.value != null }
        assertEquals(LoginMainActivity::class.java, vm.toActivity.value)
        assertEquals("", AppSession.token)
        assertEquals("", AppSession.uid)
        assertNull(TUILogin.getLoginUser())
        // the server dropped the session too: the old token is refused
        AppSession.token = login.token
        val code = runBlocking { BaseRetrofit.get("/tl/user/getUserInfo").single() }
        // The reply's JSON code field must equal NetCode.NOT_LOGGED_IN.
        assertEquals(NetCode.NOT_LOGGED_IN, com.google.gson.JsonParser.parseString(code).asJsonObject["code"].asInt)
    }

    @Test
    fun destroyWithTheCodeDropsTheAccountAndOpensLogin() {
        val phone = "13900000094"
        signIn(phone)
        val vm = DestroyVm()
        // As in the login tests, the issued code is stored under the phone in ApiServer.codes.
        vm.sendCode(phone)
        waitFor { ApiServer.codes[phone] != null }
        vm.destroy(phone, ApiServer.codes[phone]!!)
        waitFor { vm.toActivity.value != null }
        assertEquals(LoginMainActivity::class.java, vm.toActivity.value)
        assertEquals("", AppSession.uid)
        // The server keeps no record for the number.
        assertNull(ApiServer.users[phone])
    }
}
