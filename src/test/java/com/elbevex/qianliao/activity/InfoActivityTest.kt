package com.elbevex.qianliao.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BasicInforLookBean
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.session.AppSession
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.qianliao.R
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {
    private fun signIn(phone: String): LoginBean = runBlocking {
        BaseRetrofit.post("/tl/user/mobile/getCode", mapOf("mobile" to phone)).single()
        BaseRetrofit.post("/tl/user/mobile/regOrLogin", mapOf("mobile" to phone, "mobileCode" to ApiServer.codes[phone]!!))
            .baseProcess(LoginBean::class.java).single()
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 150) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(100)
        }
    }

    @Test
    fun showsTheUserWithSecrecyForEmptyFieldsAndCopiesTheRawId() {
        ApiServer.start()
        val other = signIn("13900000077").userId
        ApiServer.users["13900000077"]!!["userName"] = "Bea"
        AppSession.token = signIn("13900000078").token
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, InfoActivity::class.java).putExtra("uid", other).putExtra("name", "")
        val screen = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        val name = screen.findViewById<TextView>(R.id.tvName)
        waitFor { name.text.toString() == "Bea" }
        assertEquals("Bea", name.text.toString())

        val rows = screen.supportFragmentManager.fragments.filterIsInstance<com.elbevex.qianliao.fragment.InfoFragment>().first().requireView().findViewById<RecyclerView>(R.id.rvData)
        val items = (rows.adapter as MultiTypeAdapter).items
        assertEquals(screen.getString(R.string.occupation) + ": " + screen.getString(R.string.secrecy), (items[1] as BasicInforLookBean).text)
        (items[0] as BasicInforLookBean).onClick!!()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(other, clip.getItemAt(0).text.toString())
    }

    @Test
    fun unblockDropsTheRowAndTheBlock() {
        ApiServer.start()
        val other = signIn("13900000079").userId
        AppSession.token = signIn("13900000080").token
        runBlocking { BaseRetrofit.post("/tl/user/block", mapOf("userId" to other)).single() }
        val screen = Robolectric.buildActivity(BlacklistActivity::class.java).setup().get()
        val rv = screen.vb.loadRecyclerView.bind.rv
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvStatus).performClick()
        waitFor { rv.adapter!!.itemCount == 0 }
        assertEquals(0, rv.adapter!!.itemCount)
        val left = runBlocking { BaseRetrofit.get("/tl/user/block/list", mapOf("page" to "0")).single() }
        assertEquals(true, left.contains("\"data\":[]"))
    }
}
