/*
 * Builds chat messages directly from V2TIMMessage and V2TIMCustomElem and checks the text that the
 * message beans and GiftMessageHolder produce. TUILogin.login as user "1" sets who counts as self:
 * a gift from "1" reads as sent, and one from "2" as received.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.GiftMessageHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomMessageBeanTest {
    /**
     * The same message feeds setCommonAttribute and then onProcessMessage. The element's data JSON
     * gives giftName rose and giftNum 3.
     */
    private fun gift(sender: String) = GiftMessageBean().apply {
        val msg = V2TIMMessage(sender, V2TIMCustomElem("""{"data":{"giftName":"rose","giftNum":3}}""".toByteArray(), null))
        setCommonAttribute(msg)
        onProcessMessage(msg)
    }

    @Test
    fun giftTextSaysSentForOwnMessagesAndReceivedForOthers() {
        TUILogin.login(null, 1, "1", "sig", null)
        // Sender "1" equals the logged-in user, so the text takes the sent form with the gift name
        // in brackets.
        assertEquals("送出礼物[rose]", gift("1").onGetDisplayString())
        assertEquals("收到礼物[rose]", gift("2").onGetDisplayString())
    }

    @Test
    fun expiryNoticeShowsTheDescriptionBeforeTheDataText() {
        val bean = MsgExpiredBean()
        // With the element's second argument set to "x", the display string is "x". With null
        // there, it falls back to the JSON's desc value "d".
        bean.onProcessMessage(V2TIMMessage("2", V2TIMCustomElem("""{"desc":"d"}""".toByteArray(), "x")))
        assertEquals("x", bean.onGetDisplayString())
        bean.onProcessMessage(V2TIMMessage("2", V2TIMCustomElem("""{"desc":"d"}""".toByteArray(), null)))
        assertEquals("d", bean.onGetDisplayString())
    }

    @Test
    fun giftRowShowsCountNameAndIcon() {
        TUILogin.login(null, 1, "1", "sig", null)
        val holder = GiftMessageHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        holder.layoutViews(gift("1"), 0)
        // Built from giftNum 3 and giftName rose: the count comes first, then the name in
        // brackets.
        assertEquals("送出3个[rose]", holder.itemView.findViewById<TextView>(R.id.tvUserAgreement).text.toString())
        assertEquals(View.VISIBLE, holder.ivGift.visibility)
    }
}
