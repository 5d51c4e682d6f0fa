package app.socket

import app.ipc.IMyAidlCallBack
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SocketIoHelpTest {

    /** A socket.io v2 server (engine.io 3, polling) that connects and then pushes one GIFT_TOPIC event. */
    private fun server(event: String): HttpServer {
        var sent = false
        fun payload(vararg packets: String) = packets.joinToString("") { "${it.length}:$it" }
        return HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/socket.io/") { ex ->
                val body = when {
                    ex.requestMethod == "POST" -> "ok"
                    !ex.requestURI.query.contains("sid=") ->
                        payload("0{\"sid\":\"s1\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}", "40")
                    !sent -> payload("42$event").also { sent = true }
                    else -> payload("6").also { Thread.sleep(300) }
                }.toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    @Test
    fun giftTopicElementsReachEachGiftCallback() {
        val server = server("[\"GIFT_TOPIC\",{\"giftId\":7},{\"giftId\":8}]")
        val got = CopyOnWriteArrayList<String>()
        val help = SocketIoHelp()
        help.setAidlBack(hashMapOf(SocketIoHelp.GIFT_TOPIC to hashSetOf<IMyAidlCallBack>(object : IMyAidlCallBack.Stub() {
            override fun onMessage(json: String?) { got.add(json!!) }
        })))
        help.socketConnect("http://127.0.0.1:${server.address.port}", "uid=1")
        for (i in 0 until 100) if (got.size < 2) Thread.sleep(100)
        help.socketClose()
        server.stop(0)
        assertEquals(listOf("{\"giftId\":7}", "{\"giftId\":8}"), got)
    }
}
