/*
 * Checks that TimPush.gotoJump turns push links into activity starts. type=userInfo opens
 * InfoActivity with the uid extra, and type=privateChat opens the C2C chat with a ChatInfo named
 * by uName. A privateChat link without uName starts nothing. Robolectric records each start, and
 * nextStartedActivity consumes them one at a time.
 */
package app.offlinepush

import com.elbevex.qianliao.activity.InfoActivity
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimPushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun pushLinksOpenTheirScreens() {
        TimPush.gotoJump(app, "qianliao://push?type=userInfo&uid=7")
        val info = shadowOf(app).nextStartedActivity
        assertEquals(InfoActivity::class.java.name, info.component!!.className)
        assertEquals("7", info.getStringExtra("uid"))

        TimPush.gotoJump(app, "qianliao://push?type=privateChat&uid=7&uName=Bea")
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(TUIC2CChatActivity::class.java.name, chat.component!!.className)
        assertEquals("Bea", (chat.getSerializableExtra("chatInfo") as ChatInfo).chatName)

        // a private chat needs the name too
        TimPush.gotoJump(app, "qianliao://push?type=privateChat&uid=7")
        // Null here means no start was queued after the two already consumed.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
