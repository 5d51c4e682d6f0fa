/*
 * Tests SocketIoHelp's fallback across server URLs and its delivery by topic, and SocketIoStub's
 * removal of callbacks that arrive from another process. The first test lists a closed port before
 * a live stub server. It waits until the server's client count changes, then expects the helper to
 * sit at index 1 and pass two pushed gift payloads to the registered callback in order. The second
 * test registers and unregisters the same remote binder and expects the topic's set to be empty.
 */
package app.socket

import android.os.Binder
import android.os.Parcel
import app.ipc.IMyAidlCallBack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.SocketServer
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SocketIoHelpTest {

    @Test
    fun failedReconnectsMoveToTheNextUrlWhoseGiftTopicReachesEachCallback() {
        val live = SocketServer.start()
        // A free port is bound and then closed, so a connection to that address is refused.
        val dead = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}" }
        val got = CopyOnWriteArrayList<String>()
        val help = SocketIoHelp()
        help.setAidlBack(hashMapOf(SocketIoHelp.GIFT_TOPIC to hashSetOf<IMyAidlCallBack>(object : IMyAidlCallBack.Stub() {
            override fun onMessage(json: String?) { got.add(json!!) }
        })))
        val before = SocketServer.clients
        help.socketConnect(listOf(dead, live), "uid=1")
        // The loop waits up to 300 rounds while the main looper's clock moves 100 ms each round,
        // so delays between reconnect attempts elapse.
        for (i in 0 until 300) if (SocketServer.clients == before) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        // Index 1 in the URL list is the live server.
        assertEquals(1, help.currentPos)
        SocketServer.push(SocketIoHelp.GIFT_TOPIC, "{\"giftId\":7}", "{\"giftId\":8}")
        // Waits up to about ten seconds for both payloads to arrive.
        for (i in 0 until 100) if (got.size < 2) Thread.sleep(100)
        help.socketClose()
        assertEquals(listOf("{\"giftId\":7}", "{\"giftId\":8}"), got)
    }

    @Test
    fun aCallbackFromAnotherProcessIsUnregisteredByItsBinder() {
        val stub = SocketIoStub()
        val callback = object : IMyAidlCallBack.Stub() { override fun onMessage(json: String?) {} }
        // another process's callback arrives as a new proxy over its binder on every call
        val remote = object : Binder() {
            // Every transaction is forwarded to the local stub, so each asInterface call wraps the
            // same binder in a fresh proxy.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = callback.transact(code, data, reply, flags)
        }
        stub.registerCallback(SocketIoHelp.GIFT_TOPIC, IMyAidlCallBack.Stub.asInterface(remote))
        stub.unregisterCallback(SocketIoHelp.GIFT_TOPIC, IMyAidlCallBack.Stub.asInterface(remote))
        // Removal must match the callback by its binder; comparing proxy objects would leave one
        // registered.
        assertEquals(0, stub.callBacks[SocketIoHelp.GIFT_TOPIC]!!.size)
    }
}
