/*
 * Robolectric tests that drive the recharge, gift, exchange, withdrawal, record and call screens
 * against the in-process stub server, then check both the server's user maps and the text on
 * screen. Each test first starts `ApiServer` and signs in, usually through `me`, so that
 * `AppSession` holds a token and user before any activity is built. Dialogs, popups and toasts are
 * found through Robolectric shadows as the latest one shown, so each lookup must come right after
 * the action that opens it. Server balances are `Long` values in mutable maps, while the session
 * and the screens hold strings.
 */
package com.elbevex.qianliao.activity

import com.elbevex.qianliao.signIn
import com.elbevex.qianliao.waitFor
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.message.DialogMsg
import app.message.MsgCallback
import app.message.MsgHandle
import app.net2.BaseRetrofit
import app.session.AppSession
import app.config.dialog.CallDialog
import app.config.dialog.GiftDialog
import com.elbevex.baselib.bean.IncomeConvertBean
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.baselib.gift.GiftPlayFragment
import com.elbevex.qianliao.R
import com.elbevex.qianliao.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import stubserver.MoneyApi

/** Recharge, gifts, points exchange, withdrawal, records and calls, through the screens on a phone-sized display. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MoneyTest {
    /** Signs in as [phone] with [coins] and [points]; the session user is what the server holds. */
    private fun me(phone: String, coins: Long = 0, points: Long = 0): MutableMap<String, Any?> {
        // The server must be running before `signIn`, which needs it to register the phone and
        // return a token.
        ApiServer.start()
        AppSession.token = signIn(phone).token
        // The `!!` throws if the sign-in left no user under this phone. The map returned is the
        // live server record, so later assertions see every change the screens cause.
        val u = ApiServer.users[phone]!!
        // Balances are stored as `Long`, which is why assertions compare with values such as `5L`
        // and not `5`.
        u["tlCoin"] = coins
        u["tlBean"] = points
        // The session copy holds the same numbers as strings, so screens that read the session at
        // start agree with the server.
        AppSession.userInfo = UserInfo(tlBean = "$points", tlCoin = "$coins")
        return u
    }

    /**
     * The `!!` throws if the position has not been laid out yet. Every caller first waits for that
     * holder to exist.
     */
    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Reads from the most recently shown dialog only. It is valid just after the action that
     * opened the wanted dialog.
     */
    private fun dialogView(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)

    @Test
    fun rechargeShowsPlansAndAlipayAnswersUnpaidSoTheBalanceStays() {
        val u = me("13900001001", coins = 5)
        val screen = Robolectric.buildActivity(RechargeListActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rv)
        // Waiting for position 2 means all three plan rows exist before positions 0..2 are read.
        waitFor { rv.findViewHolderForAdapterPosition(2) != null }
        assertEquals(listOf("60", "300", "980"), (0..2).map { row(rv, it).findViewById<TextView>(R.id.tvCoin).text.toString() })
        assertEquals("5", screen.findViewById<TextView>(R.id.tvBalance).text.toString())

        screen.findViewById<TextView>(R.id.tvRecharge).performClick()
        val methods = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
        waitFor { methods.findViewHolderForAdapterPosition(0) != null }
        row(methods, 0).performClick()
        // Both conditions are needed: the order has to exist, and loading has to end before the
        // balance text is read.
        waitFor { MoneyApi.ordersOf(u["userId"]).isNotEmpty() && screen.vm.isload.value == false }
        val order = MoneyApi.ordersOf(u["userId"]).single()
        assertEquals("ali", order["channel"])
        assertEquals(false, order["paid"])
        // The Alipay order stays unpaid, so the server still holds 5 coins and the label still
        // shows "5".
        assertEquals(5L, u["tlCoin"])
        assertEquals("5", screen.findViewById<TextView>(R.id.tvBalance).text.toString())
    }

    @Test
    fun weChatOrderIsCreditedOnlyWhenPaidAndOnlyOnce() {
        val u = me("13900001002")
        val app = RuntimeEnvironment.getApplication()
        // a WeChat app is on the device (not WeChat's own signature, so it never reports a payment)
        @Suppress("DEPRECATION")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val screen = Robolectric.buildActivity(RechargeListActivity::class.java).setup().get()
        val balance = screen.findViewById<TextView>(R.id.tvBalance)
        waitFor { screen.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount == 3 }
        screen.findViewById<TextView>(R.id.tvRecharge).performClick()
        val methods = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)
        waitFor { methods.findViewHolderForAdapterPosition(1) != null }
        // Row 1 of the method list creates the order with channel "wx", while row 0 in the first
        // test gives "ali".
        row(methods, 1).performClick()
        waitFor { MoneyApi.ordersOf(u["userId"]).isNotEmpty() }
        val order = MoneyApi.ordersOf(u["userId"]).single()
        assertEquals("wx", order["channel"])

        // WeChat reports success, but the server has no payment: nothing is credited
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // In the WeChat SDK, `errCode` 0 is the success code. The client is told the payment
        // worked, but the server order is still unpaid.
        entry.onResp(PayResp().apply { errCode = 0 })
        waitFor { ShadowToast.getTextOfLatestToast() == "order not paid" }
        assertEquals("order not paid", ShadowToast.getTextOfLatestToast())
        // Both the server balance and the label stay at 0 after the refused credit.
        assertEquals(0L, u["tlCoin"])
        assertEquals("0", balance.text.toString())

        // Once the stub marks the order paid, a single `payCheck` credits 60 coins. That is the
        // amount of the first plan shown in the list.
        MoneyApi.markPaid(order["orderId"] as String)
        screen.vm.payCheck(false)
        waitFor { balance.text.toString() == "60" }
        assertEquals("60", balance.text.toString())
        // A second check of the same paid order must not credit it again.
        screen.vm.payCheck(false)
        // About one second of real sleep lets background calls finish, and idling the main looper
        // runs the UI updates they post. This way, a second credit would show up before the
        // asserts run.
        repeat(10) { Thread.sleep(100); ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        assertEquals(60L, u["tlCoin"])
        assertEquals("60", balance.text.toString())
    }

    @Test
    fun giftFromTheProfileMovesCoinsToTheReceiversPointsAndIsRefusedWhenShort() {
        ApiServer.start()
        // The receiver signs in first. `me` then signs in the sender, whose token replaces the
        // receiver's in `AppSession`.
        val other = signIn("13900001003").userId
        val u = me("13900001004", coins = 100)
        val host = Robolectric.buildActivity(InfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InfoActivity::class.java).putExtra("uid", other).putExtra("name", "")).setup().get()
        // as the profile does: the bus builds the dialog and hands it back to be shown
        MsgHandle.instance.send(DialogMsg<Any>("giftShow", other, callback = object : MsgCallback<Any> {
            // The callback gets whatever the bus built. The cast throws if it is not a
            // `GiftDialog`.
            override fun onResult(t: Any) { (t as GiftDialog).show() }
        }))
        val dialog = ShadowDialog.getLatestDialog()
        // balance and gift list (the first gift picked) come in separately
        val gifts = androidx.lifecycle.ViewModelProvider(host)[com.elbevex.qianliao.model.GiftVm::class.java]
        // Balance and selection arrive separately, so the test waits for both before going on.
        waitFor { dialogView(R.id.tvBalance).text.toString() == "100" && gifts.selectGift.isNotEmpty() }
        assertEquals("100", dialogView(R.id.tvBalance).text.toString())

        // the count popup under tvNum: 10 roses cost 100 coins
        dialogView(R.id.tvNum).performClick()
        // Idling runs the pending work so the count popup is showing before it is looked up.
        ShadowLooper.idleMainLooper()
        val counts = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv)
        waitFor { counts.findViewHolderForAdapterPosition(1) != null }
        // Row 1 of the count list is 10 of the selected gift, priced at 100 coins. That is the
        // sender's whole balance.
        assertEquals("100金币", row(counts, 1).findViewById<TextView>(R.id.tv1).text.toString())
        row(counts, 1).performClick()
        assertEquals("10", dialogView(R.id.tvNum).text.toString())
        dialogView(R.id.tvSend).performClick()
        // The dialog closes only after the gift goes through.
        waitFor { !dialog.isShowing }
        // All 100 coins leave the sender and arrive as 100 points for the receiver, one point per
        // coin here.
        assertEquals(0L, u["tlCoin"])
        assertEquals(100L, ApiServer.byId(other)!!["tlBean"])
        // The gift is also recorded as the receiver's latest chat message, naming the gift and the
        // sender.
        val msg = ApiServer.chats[other]!!.last()
        assertEquals("rose", msg["giftName"])
        assertEquals(u["userId"], msg["fromUserId"])
        assertTrue(host.supportFragmentManager.fragments.any { it is GiftPlayFragment })

        // short of coins: refused with the balance code, nothing moves
        val again = GiftDialog(host, other).apply { show() }
        waitFor { again.findViewById<TextView>(R.id.tvBalance)!!.text.toString() == "0" }
        again.findViewById<TextView>(R.id.tvSend)!!.performClick()
        // The refusal appears as a newer dialog over the gift dialog. The gift dialog itself stays
        // open.
        waitFor { ShadowDialog.getLatestDialog() !== again }
        assertTrue(again.isShowing)
        assertEquals(0L, u["tlCoin"])
        assertEquals(100L, ApiServer.byId(other)!!["tlBean"])
        // Calling the endpoint directly, without the UI, confirms that the server itself refuses
        // with the balance code.
        val refused = runBlocking { BaseRetrofit.get("/tl/sendGift", mapOf("toUserId" to other!!, "giftId" to "1", "giftNum" to "1")).single() }
        assertTrue(refused.contains("400001"))
    }

    @Test
    fun pointsExchangeToCoins() {
        val u = me("13900001005", points = 1000)
        // Real-person status is set both in the session and on the server, because both sides
        // check it.
        AppSession.userInfo.realPerson = 1
        u["realPerson"] = 1
        val screen = Robolectric.buildActivity(MyIncomeConvertActivity::class.java).setup().get()
        val rv = screen.vb.loadRecyclerView.bind.rv
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        // Clicking row 0 opens a confirm dialog, and its confirm button sends the exchange.
        row(rv, 0).performClick()
        dialogView(R.id.tv_confirm).performClick()
        waitFor { screen.findViewById<TextView>(R.id.tvIntegralBalance).text.toString() == "900" }
        assertEquals("900", screen.findViewById<TextView>(R.id.tvIntegralBalance).text.toString())
        // Row 0 trades 100 points for 10 coins: 1000 − 100 = 900 points left, and 0 + 10 coins.
        assertEquals(900L, u["tlBean"])
        assertEquals(10L, u["tlCoin"])
    }

    @Test
    fun withdrawalIsRefusedWithoutRealNameAndWorksAfterBindingAnAccount() {
        val u = me("13900001006", points = 3000)
        AppSession.userInfo.realPerson = 1
        u["realPerson"] = 1
        val app = RuntimeEnvironment.getApplication()
        // With `type` 1, the same screen lists withdrawal options instead of exchanges.
        val list = Robolectric.buildActivity(MyIncomeConvertActivity::class.java, Intent(app, MyIncomeConvertActivity::class.java).putExtra("type", 1)).setup().get()
        val rv = list.vb.loadRecyclerView.bind.rv
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        row(rv, 0).performClick()
        // Real-person status alone is not enough. Without `idAuth`, clicking starts no activity.
        assertNull(shadowOf(list).nextStartedActivity)
        // the server holds the same gate
        val refused = runBlocking { BaseRetrofit.post("/tl/bean/withdrawal", mapOf("rmb" to "10", "aliBindId" to 1)).single() }
        assertTrue(refused.contains("90001"))
        // a real-name check still under review: told so, and no withdrawal screen
        AppSession.userInfo.idAuth = 1
        Thread.sleep(600)
        row(rv, 0).performClick()
        // With `idAuth` 1, the row shows this toast and still opens nothing.
        assertEquals("正在审核中,请耐心等待", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(list).nextStartedActivity)

        // `idAuth` 2 is set on both the client and the server, and only then does the row open the
        // withdrawal screen.
        AppSession.userInfo.idAuth = 2
        u["idAuth"] = 2
        Thread.sleep(600)
        row(rv, 0).performClick()
        // The started intent is kept and used again to build `WithdrawalsActivity`, so the row's
        // `bean` extra reaches that screen.
        val next = shadowOf(list).nextStartedActivity
        assertEquals(WithdrawalsActivity::class.java.name, next.component!!.className)

        // bind an Alipay account: an empty field shows its hint and sends nothing
        val bind = Robolectric.buildActivity(BindingWithdrawalActivity::class.java).setup().get()
        bind.findViewById<EditText>(R.id.etAliAccount).setText("a@b.c")
        bind.findViewById<TextView>(R.id.tvbinding).performClick()
        // With only the account filled in, the toast shows the name hint, and the test checks the
        // server before filling the remaining fields.
        assertEquals(bind.getString(R.string.bind_info_name), ShadowToast.getTextOfLatestToast())
        // The server's account query still answers with code 1 after the refused attempt.
        assertTrue(runBlocking { BaseRetrofit.get("/tl/bean/aliAccount").single() }.contains("\"code\":1"))
        bind.findViewById<EditText>(R.id.etIdCard).setText("110101199001011234")
        bind.findViewById<EditText>(R.id.etName).setText("Li Lei")
        Thread.sleep(600)
        bind.findViewById<TextView>(R.id.tvbinding).performClick()
        waitFor { bind.isFinishing }
        // A successful bind finishes the screen with result code 111.
        assertEquals(111, shadowOf(bind).resultCode)

        val withdraw = Robolectric.buildActivity(WithdrawalsActivity::class.java, next).setup().get()
        val ok = withdraw.findViewById<TextView>(R.id.tvOk)
        // The submit text on `tvOk` is the signal that the screen is ready to be clicked.
        waitFor { ok.text.toString() == withdraw.getString(R.string.submit) }
        ok.performClick()
        dialogView(R.id.tv_confirm).performClick()
        waitFor { withdraw.isFinishing }
        // The row's 1000 points are taken from 3000, leaving 2000, and the session shows 10 in
        // `rmb`.
        assertEquals(2000L, u["tlBean"])
        assertEquals("2000", AppSession.userInfo.tlBean)
        assertEquals("10", AppSession.userInfo.rmb)
        assertEquals("1000", (next.getSerializableExtra("bean") as IncomeConvertBean).bean)
    }

    @Test
    fun billsAndIncomeListTheRecordsOfTheMoves() {
        ApiServer.start()
        val other = signIn("13900001007").userId
        val u = me("13900001008", coins = 50, points = 500)
        runBlocking {
            // Two of gift 1 cost 20 coins, and exchanging 100 points adds 10 coins. Both moves are
            // made directly on the server before the screens open.
            BaseRetrofit.get("/tl/sendGift", mapOf("toUserId" to other!!, "giftId" to "1", "giftNum" to "2")).single()
            BaseRetrofit.post("/tl/bean/exchange", mapOf("bean" to "100")).single()
        }
        val bills = Robolectric.buildActivity(BillingDetailActivity::class.java).setup().get()
        val billRows = bills.vb.loadRecyclerView.bind.rv
        waitFor { billRows.findViewHolderForAdapterPosition(1) != null }
        // The bill rows list the exchange credit (+10) first and the gift debit (−20) second.
        assertEquals(listOf("+10", "-20"), (0..1).map { row(billRows, it).findViewById<TextView>(R.id.tvState).text.toString() })

        val income = Robolectric.buildActivity(MyIncomeActivity::class.java).setup().get()
        val rv = income.vb.loadRecyclerView.bind.rv
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        assertEquals("-100", row(rv, 0).findViewById<TextView>(R.id.tvState).text.toString())
        // The income row shows the 100-point exchange and the points left afterwards: 500 − 100 =
        // 400.
        assertEquals("400", row(rv, 0).findViewById<TextView>(R.id.tvBalance).text.toString())
        income.vb.layoutWithdrawal.root.performClick()
        // No withdrawal has been made, so the withdrawal tab shows an empty list.
        waitFor { rv.adapter!!.itemCount == 0 }
        assertEquals(0, rv.adapter!!.itemCount)
        income.vb.vExchange.performClick()
        // The exchange entry opens the convert screen with `type` 0, the exchange list.
        assertEquals(0, shadowOf(income).nextStartedActivity.getIntExtra("type", -1))
        assertEquals(400L, u["tlBean"])
    }

    @Test
    fun callDialogShowsThePricesAndAsksForACallRoom() {
        ApiServer.start()
        val other = signIn("13900001009").userId!!
        val u = me("13900001010")
        Robolectric.buildActivity(InfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), InfoActivity::class.java).putExtra("uid", other).putExtra("name", "")).setup().get()
        // The prices are passed in the message and shown in this order: video first, then voice.
        MsgHandle.instance.send(DialogMsg<Any>("call", other, hashMapOf("videoPrice" to "30", "voicePrice" to "20"), object : MsgCallback<Any> {
            override fun onResult(t: Any) { (t as CallDialog).show() }
        }))
        val dialog = ShadowDialog.getLatestDialog() as CallDialog
        val items = dialog.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup
        assertEquals(listOf("30", "20"), (0..1).map { items.getChildAt(it).findViewById<TextView>(R.id.tvPrice).text.toString() })
        // The second item (voice, price 20) asks for a call room of type "1" addressed to the
        // profile's user.
        items.getChildAt(1).performClick()
        waitFor { MoneyApi.callRooms.any { it["fromUserId"] == u["userId"] } }
        val room = MoneyApi.callRooms.single { it["fromUserId"] == u["userId"] }
        assertEquals(other, room["toUserId"])
        assertEquals("1", room["type"])
        // The dialog closes once the call room has been requested.
        assertTrue(!dialog.isShowing)
    }
}
