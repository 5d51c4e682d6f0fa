/*
 * Robolectric test for InviteActivity. It checks the invite code and QR dialog, saving the QR
 * card, refusal of one's own code, binding another user's code, and the inviter's list afterwards.
 * Two users are signed in and marked complete. Each open installs a token, builds the activity and
 * waits for the code to load, so the same screen is reopened as different users in sequence.
 */
package com.elbevex.qianliao.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.session.AppSession
import com.elbevex.qianliao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InviteActivityTest {
    /**
     * Signs in through the shared helper, then sets the user's name and marks the profile complete
     * on ApiServer.
     */
    private fun signIn(phone: String, name: String): String {
        ApiServer.start()
        val login = com.elbevex.qianliao.signIn(phone)
        ApiServer.users[phone]!!.putAll(mapOf("userName" to name, "complete" to true))
        return login.token
    }

    /**
     * Polls up to 100 steps of 100 ms of looper clock plus 100 ms of real time.
     */
    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (what()) return
            Thread.sleep(100)
        }
    }

    /**
     * Only returns once tvInvitCode has text, meaning the invite data has loaded for this token.
     */
    private fun open(token: String): InviteActivity {
        AppSession.token = token
        val screen = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        waitFor { screen.findViewById<TextView>(R.id.tvInvitCode).text.isNotEmpty() }
        return screen
    }

    @Test
    fun codeAndQrShownAndASecondUserBindingItJoinsMyList() {
        val alice = signIn("13900000131", "Alice")
        val bob = signIn("13900000132", "Bob")
        var screen = open(alice)
        val code = screen.findViewById<TextView>(R.id.tvInvitCode).text.toString()
        // Real time passes before the tap, as a user's pause would.
        Thread.sleep(600)
        screen.findViewById<View>(R.id.tvInvite).performClick()
        ShadowLooper.idleMainLooper()
        val qr = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.ivQRCode)
        assertNotNull(qr.drawable)
        assertEquals(code, ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvInviteCode).text.toString())
        // the saved image is the QR card (the phone has a DCIM folder)
        java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM").mkdirs()
        // Saving is reported with the save_success toast.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSave).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
        // Clears the toasts so the next waitFor reacts only to a new toast.
        ShadowToast.reset()

        screen = open(bob)
        val input = screen.findViewById<EditText>(R.id.beInviteEt)
        val bind = screen.findViewById<View>(R.id.beInviteButton)
        // own code: refused, the section stays
        input.setText(screen.findViewById<TextView>(R.id.tvInvitCode).text)
        bind.performClick()
        // Any toast ends the wait; the check is that the input section stays visible after
        // refusing one's own code.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(View.VISIBLE, input.visibility)
        input.setText(code)
        Thread.sleep(600)
        bind.performClick()
        // A successful bind hides the input.
        waitFor { input.visibility == View.GONE }
        assertEquals(View.GONE, input.visibility)

        // Reopened as alice, the list and the tv1 count reflect bob's binding.
        screen = open(alice)
        val rows = screen.findViewById<com.elbevex.qianliao.view.LoadRecyclerView>(R.id.loadRv).bind.rv
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals("已邀请人数：1", screen.findViewById<TextView>(R.id.tv1).text.toString())
        val row = (rows.adapter as me.drakeet.multitype.MultiTypeAdapter).items[0] as com.elbevex.qianliao.bean.InvitaionListBean
        assertEquals("Bob", row.userInfo.userName)
    }
}
