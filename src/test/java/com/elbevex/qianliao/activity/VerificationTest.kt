/*
 * Tests two identity checks against the ApiServer: the face capture on IdentificationActivity, and
 * the name plus id number plus capture on RealNameActivity. Captures do not pass unless
 * WbCloudFaceVerifySdk.passNextCapture() was called just before. Each test reads the user record
 * in ApiServer.users to see what the server stored, and AppSession.userInfo to see what the app
 * stored.
 */
package com.elbevex.qianliao.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.session.AppSession
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.qianliao.R
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class VerificationTest {
    /**
     * Starts the server, signs up, and seeds AppSession.userInfo with only the new userId, so
     * later assertions show what the screens wrote into it.
     */
    private fun signIn(phone: String) {
        ApiServer.start()
        val login = com.elbevex.qianliao.signIn(phone)
        AppSession.token = login.token
        AppSession.uid = login.userId
        AppSession.userInfo = UserInfo(userId = login.userId)
    }

    /**
     * Up to 100 rounds of idling 100 ms and sleeping 100 ms, about 20 s, returning early once
     * what() holds. It never fails on its own, so callers assert afterwards.
     */
    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (what()) return
            Thread.sleep(100)
        }
    }

    /** Lets an answer the server might give arrive. */
    private fun settle() = repeat(15) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }

    /** Taps after the app's repeated-tap guard has passed. */
    private fun tap(v: View) {
        // The sleep comes before the click, so back-to-back taps in a test are spaced 600 ms
        // apart.
        Thread.sleep(600)
        v.performClick()
    }

    @Test
    fun realPersonCheckShowsACancelledCaptureAndTakesTheServersResult() {
        val phone = "13900000121"
        signIn(phone)
        var screen = Robolectric.buildActivity(IdentificationActivity::class.java).setup().get()
        var button = screen.findViewById<TextView>(R.id.tvBoutton)
        tap(button)
        // After a capture that does not pass, the button changes to the label asserted below.
        waitFor { button.text == "编辑头像" }
        assertEquals("编辑头像", button.text.toString())
        // the server was not asked (it refuses an uncaptured session with a message)
        settle()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(0, ApiServer.users[phone]!!["realPerson"])

        WbCloudFaceVerifySdk.passNextCapture()
        screen = Robolectric.buildActivity(IdentificationActivity::class.java).setup().get()
        button = screen.findViewById(R.id.tvBoutton)
        tap(button)
        waitFor { screen.findViewById<TextView>(R.id.tvTitle).text == "恭喜认证成功" }
        assertEquals("恭喜认证成功", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        // A passed capture sets realPerson to 1 on the server, and the same value appears in
        // AppSession.
        assertEquals(1, ApiServer.users[phone]!!["realPerson"])
        assertEquals(1, AppSession.userInfo.realPerson)
    }

    @Test
    fun realNameNeedsBothFieldsAndAPassedCaptureBeforeTheServerSetsIt() {
        val phone = "13900000122"
        signIn(phone)
        val screen = Robolectric.buildActivity(RealNameActivity::class.java).setup().get()
        val name = screen.findViewById<EditText>(R.id.tv11)
        val id = screen.findViewById<EditText>(R.id.tv21)
        val next = screen.findViewById<TextView>(R.id.tvNext)
        tap(next)
        settle()
        // Tapping with both fields empty shows real_name_hint and stops there.
        assertEquals(screen.getString(R.string.real_name_hint), ShadowToast.getTextOfLatestToast())

        name.setText("张三")
        id.setText("11010519491231002X")
        tap(next)
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.face_verify_failed) }
        // With both fields filled but no passed capture, face_verify_failed is shown, tvSucceed
        // stays GONE and the server's idAuth stays 0.
        assertEquals(screen.getString(R.string.face_verify_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvSucceed).visibility)
        assertEquals(0, ApiServer.users[phone]!!["idAuth"])

        WbCloudFaceVerifySdk.passNextCapture()
        tap(next)
        waitFor { screen.findViewById<View>(R.id.tvSucceed).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvSucceed).visibility)
        // A passed capture sets idAuth to 2 on the server, and the same value appears in
        // AppSession.
        assertEquals(2, ApiServer.users[phone]!!["idAuth"])
        assertEquals(2, AppSession.userInfo.idAuth)
    }
}
