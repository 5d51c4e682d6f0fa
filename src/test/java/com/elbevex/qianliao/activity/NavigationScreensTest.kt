package com.elbevex.qianliao.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.AppSession
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.qianliao.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NavigationScreensTest {
    private fun open(start: (android.content.Context) -> Unit): NavigationActivity {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        start(caller)
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
    }

    private fun NavigationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun teenModeShowsOpenOrCloseVariant() {
        val open = open { NavigationActivity.toTeen(it, true) }
        assertEquals(open.getString(R.string.open_teen_mode), open.text(R.id.tvOpenTeenMode))
        val close = open { NavigationActivity.toTeen(it, false) }
        assertEquals(close.getString(R.string.close_teen_mode), close.text(R.id.tvOpenTeenMode))
    }

    @Test
    fun destroyAccountNeedsBoundPhone() {
        AppSession.userInfo = UserInfo(mobile = "")
        var rows = open { NavigationActivity.toSafety(it) }.findViewById<RecyclerView>(R.id.rv)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("为了您的账号安全,请先绑定手机号", ShadowToast.getTextOfLatestToast())

        AppSession.userInfo = UserInfo(mobile = "13800000000")
        rows = open { NavigationActivity.toSafety(it) }.findViewById(R.id.rv)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("您已绑定手机号：13800000000", ShadowToast.getTextOfLatestToast())
    }
}
