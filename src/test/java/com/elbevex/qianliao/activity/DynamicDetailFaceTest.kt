/*
 * One Robolectric test for DynamicDetailActivity. A user logs in and saves a moment through
 * BaseRetrofit, and the moment's id is read back from ApiServer.moments. The activity is then
 * opened on that id to check that the face button toggles the emoji panel and that tapping a face
 * cell writes into the comment field.
 */
package com.elbevex.qianliao.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.qianliao.R
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer
import java.util.concurrent.TimeUnit

/** The moment detail's face button opens the emoji panel; a face goes into the comment. */
@RunWith(RobolectricTestRunner::class)
class DynamicDetailFaceTest {
    @Test
    fun faceButtonOpensTheEmojiPanelAndAFaceGoesIntoTheComment() {
        ApiServer.start()
        // Same code-then-login exchange as the shared signIn, written inline.
        val login = runBlocking {
            BaseRetrofit.post("/tl/user/mobile/getCode", mapOf("mobile" to "13900000151")).single()
            BaseRetrofit.post("/tl/user/mobile/regOrLogin", mapOf("mobile" to "13900000151", "mobileCode" to ApiServer.codes["13900000151"]!!))
                .baseProcess(LoginBean::class.java).single()
        }
        AppSession.token = login.token
        runBlocking { BaseRetrofit.post("/tl/moment/save", mapOf("content" to "sunny")).single() }
        // The new moment's id is looked up by its owner's uid, since the save call's reply is not
        // parsed.
        val id = ApiServer.moments.values.first { it["uid"] == login.userId }["id"] as String
        val intent = Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity::class.java).putExtra(DynamicDetailActivity.MOMENTID, id)
        val screen = Robolectric.buildActivity(DynamicDetailActivity::class.java, intent).setup().get()
        // Half a second of looper time lets the detail request finish before the panel is checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val panel = screen.findViewById<View>(R.id.panelView)
        assertEquals(View.GONE, panel.visibility)
        screen.findViewById<View>(R.id.ivFace).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, panel.visibility)
        // The first child of frameLayout is taken to be the face grid, and its first cell is
        // tapped.
        val grid = screen.findViewById<ViewGroup>(R.id.frameLayout).getChildAt(0) as ViewGroup
        grid.getChildAt(0).performClick()
        // The EditText receives the bracketed text form, while the grid cell displays the escaped
        // character checked on the next line.
        assertEquals("[smile]", screen.findViewById<EditText>(R.id.et).text.toString())
        assertEquals("\uD83D\uDE0A", (grid.getChildAt(0) as TextView).text.toString())
    }
}
