package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUILogin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomMessageBeanTest {
    private fun gift(sender: String) = GiftMessageBean().apply {
        val msg = V2TIMMessage(sender, V2TIMCustomElem("""{"data":{"giftName":"rose","giftNum":3}}""".toByteArray(), null))
        setCommonAttribute(msg)
        onProcessMessage(msg)
    }

    @Test
    fun giftTextSaysSentForOwnMessagesAndReceivedForOthers() {
        TUILogin.login(null, 1, "1", "sig", null)
        assertEquals("送出礼物[rose]", gift("1").onGetDisplayString())
        assertEquals("收到礼物[rose]", gift("2").onGetDisplayString())
    }

    @Test
    fun expiryNoticeShowsTheDescriptionBeforeTheDataText() {
        val bean = MsgExpiredBean()
        bean.onProcessMessage(V2TIMMessage("2", V2TIMCustomElem("""{"desc":"d"}""".toByteArray(), "x")))
        assertEquals("x", bean.onGetDisplayString())
        bean.onProcessMessage(V2TIMMessage("2", V2TIMCustomElem("""{"desc":"d"}""".toByteArray(), null)))
        assertEquals("d", bean.onGetDisplayString())
    }
}
