/*
 * Logs in and loads the app config from the stub API server. It then hands MainActivity a
 * SocketIoService built by Robolectric in place of a real bind, and waits for the app's socket to
 * reach the stub SocketServer. It pushes a gift message and reads the home banner. Last, it
 * recreates the activity and compares the gift topic's callback count before and after. Token, uid
 * and config are all put into AppSession before MainActivity is built.
 */
package com.elbevex.qianliao.fragment

import android.content.ComponentName
import android.widget.TextView
import app.net2.BaseRetrofit
import app.net2.BaseRetrofit.baseProcess
import app.socket.SocketIoHelp
import app.socket.SocketIoService
import app.socket.SocketIoStub
import app.session.AppSession
import com.elbevex.baselib.bean.AppConfig
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.MainActivity
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.ApiServer
import stubserver.SocketServer
import java.util.concurrent.TimeUnit

/** After login the socket service is bound, and a gift broadcast reaches the home banner. */
@RunWith(RobolectricTestRunner::class)
class GiftBroadcastTest {
    @Test
    fun aGiftBroadcastFromTheSocketShowsOnTheHomeBanner() {
        ApiServer.start()
        val app = RuntimeEnvironment.getApplication()
        val login = runBlocking {
            BaseRetrofit.post("/tl/user/mobile/getCode", mapOf("mobile" to "13900000141")).single()
            BaseRetrofit.post("/tl/user/mobile/regOrLogin", mapOf("mobile" to "13900000141", "mobileCode" to ApiServer.codes["13900000141"]!!))
                .baseProcess(LoginBean::class.java).single()
        }
        AppSession.token = login.token
        AppSession.uid = login.userId
        AppSession.appConfig = runBlocking { BaseRetrofit.get("/tl/app/config").baseProcess(AppConfig::class.java).single() }
        // the host runs the service the app binds
        val service = Robolectric.buildService(SocketIoService::class.java).create().get()
        // Robolectric starts no real services; registering this binder makes a bindService for
        // this component receive service.onBind's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, SocketIoService::class.java), service.onBind(null))
        // Connection count before the activity starts; any rise above it means the app's socket
        // has joined the stub server.
        val before = SocketServer.clients
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val banner = main.findViewById<TextView>(R.id.text2)
        // Up to 200 rounds of running 100 ms of main-looper work and sleeping 100 ms. A timeout
        // does not fail here; the banner assertion does.
        for (i in 0 until 200) {
            if (SocketServer.clients > before) break
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        // The content object carries sender, receiver, gift name and count; only the sender Ann
        // and the gift Rose are checked on the banner.
        SocketServer.push(SocketIoHelp.GIFT_TOPIC, "{\"content\":{\"fromUserName\":\"Ann\",\"toUserName\":\"Bob\"," +
            "\"giftName\":\"Rose\",\"giftNum\":2,\"backgroundTime\":3}}")
        // Same polling, up to 100 rounds, until the banner mentions the gift.
        for (i in 0 until 100) {
            if (banner.text.contains("Rose")) break
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        // The banner text is the failure message, so a miss shows what was on screen.
        assertTrue(banner.text.toString(), banner.text.contains("Ann") && banner.text.contains("Rose"))
        // the screen is made again (a rotation): the old view's callback goes as the new view's comes
        val listening = (service.onBind(null) as SocketIoStub).callBacks[SocketIoHelp.GIFT_TOPIC]!!
        val registered = listening.size
        // recreate destroys and rebuilds MainActivity; an equal count means one callback was
        // removed for each one added.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(registered, listening.size)
    }
}
