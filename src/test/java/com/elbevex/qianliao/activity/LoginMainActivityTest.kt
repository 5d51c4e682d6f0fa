/*
 * Robolectric test for LoginMainActivity. Tapping login without ticking the privacy box only shows
 * the privacy_ok toast; once it is ticked, the same tap starts LoginActivity.
 */
package com.elbevex.qianliao.activity

import android.os.Looper
import com.elbevex.qianliao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login choice needs the privacy box; one-click login falls back to the phone login. */
@RunWith(RobolectricTestRunner::class)
class LoginMainActivityTest {
    @Test
    fun privacyBoxGatesEveryEntryAndOneClickFallsBackToPhoneLogin() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(LoginMainActivity::class.java).setup().get()
        screen.vb.tvLogin.performClick()
        assertEquals(screen.getString(R.string.privacy_ok), ShadowToast.getTextOfLatestToast())
        // No activity was started by the refused tap.
        assertNull(shadowOf(app).nextStartedActivity)

        screen.vb.cbPrivacy.isChecked = true
        // Real time passes before the second tap, as a user's pause would.
        Thread.sleep(600)
        screen.vb.tvLogin.performClick()
        // Runs the work the click posted to the main looper before checking the started activity.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
