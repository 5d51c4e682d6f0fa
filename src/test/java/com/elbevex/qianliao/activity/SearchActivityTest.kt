/*
 * Checks SearchActivity's search button against three inputs: an empty field, an unknown id and a
 * registered user's id on the ApiServer. Two accounts are signed up so the searcher, whose token
 * goes into AppSession, looks up someone else. Results arrive asynchronously, so waitFor polls
 * until the view changes before the assertions run.
 */
package com.elbevex.qianliao.activity

import android.view.View
import app.session.AppSession
import com.elbevex.qianliao.R
import com.elbevex.qianliao.signIn
import com.elbevex.qianliao.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import java.util.concurrent.TimeUnit

/** Search by id from the search screen; the row opens the profile, an unknown id shows "no data". */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Test
    fun searchByIdShowsTheUserOrNoData() {
        ApiServer.start()
        // Only this account's userId is used, as the search target; its token is never set.
        val found = signIn("13900001201")
        AppSession.token = signIn("13900001202").token
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication()
        // a user's pause between two searches: the button drops taps within 500 ms of the last
        val search = { id: String ->
            Thread.sleep(600)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            screen.findViewById<android.widget.EditText>(R.id.etSearch).setText(id)
            screen.vb.tvSearch.performClick()
        }

        // Empty input shows the search_id prompt as a toast straight away, so no wait follows.
        search("")
        assertEquals(app.getString(R.string.search_id), ShadowToast.getTextOfLatestToast())

        search("no-such-id")
        // An unknown id shows tvNoData, with the no_data string as its text.
        waitFor { screen.vb.tvNoData.isShown }
        assertEquals(View.VISIBLE, screen.vb.tvNoData.visibility)
        assertEquals(app.getString(R.string.no_data), screen.vb.tvNoData.text.toString())

        search(found.userId)
        waitFor { screen.vb.rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals(View.GONE, screen.vb.tvNoData.visibility)
        // Clicking row 0 starts InfoActivity with the found user's id in the "uid" extra. The
        // Intent is read from the application's shadow.
        screen.vb.rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(InfoActivity::class.java.name, open.component!!.className)
        assertEquals(found.userId, open.getStringExtra("uid"))
    }
}
