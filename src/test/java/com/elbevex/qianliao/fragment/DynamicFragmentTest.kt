/*
 * Signs a new number in on the stub API server and posts one moment, then hosts DynamicFragment in
 * a bare activity. It checks that tapping the heart on the first row selects it and shows a like
 * count of 1. The token is stored in AppSession before any other step, so the save and the
 * fragment's feed load are made with it in the session.
 */
package com.elbevex.qianliao.fragment

import com.elbevex.qianliao.waitFor
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.qianliao.R
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class DynamicFragmentTest {
    @Test
    fun aLikeShowsOnTheRowAtOnce() {
        ApiServer.start()
        // A number used only by this test, so the account and its one moment are not shared with
        // other tests' users.
        val phone = "13900000090"
        AppSession.token = runBlocking {
            // getCode must run first: it makes the server put a code into ApiServer.codes, which
            // the !! on the next line reads.
            BaseRetrofit.post("/tl/user/mobile/getCode", mapOf("mobile" to phone)).single()
            BaseRetrofit.post("/tl/user/mobile/regOrLogin", mapOf("mobile" to phone, "mobileCode" to ApiServer.codes[phone]!!))
                .baseProcess(LoginBean::class.java).single().token
        }
        // A brand-new moment at the top of the feed, so one like is expected to make its count
        // read 1.
        runBlocking { BaseRetrofit.post("/tl/moment/save", mapOf("content" to "hi", "type" to "1")).single() }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DynamicFragment()
        // commitNow runs the transaction before returning, so the fragment's view exists when
        // polling starts.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var row: RecyclerView.ViewHolder? = null
        // The row exists only after the child BaseLoadFragment has loaded the feed, so this polls
        // until its RecyclerView has a view holder for position 0. Each ?. treats a child, binding
        // or list that is not made yet as not ready.
        waitFor {
            row = fragment.childFragmentManager.fragments.filterIsInstance<BaseLoadFragment<*, *>>().firstOrNull()
                ?.vb?.loadRecyclerView?.bind?.rv?.findViewHolderForAdapterPosition(0)
            row != null
        }
        val heart = row!!.itemView.findViewById<ImageView>(R.id.ivLike)
        heart.performClick()
        // The heart's selected state is what a like flips; waiting on it lets any work it started
        // finish before the count is read.
        waitFor { heart.isSelected }
        assertTrue(heart.isSelected)
        assertEquals("1", row!!.itemView.findViewById<TextView>(R.id.tvLike).text.toString())
    }
}
