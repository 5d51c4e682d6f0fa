/*
 * Checks that MsgHandle dispatches each message type to its own method on the single registered
 * listener. A recording listener is installed and one message of each of the seven kinds is sent.
 * The recorded method names must then match in the same order. The list is read straight after the
 * sends with no looper draining, so each delivery has to finish inside its own send call.
 */
package app.message

import app.net.NetCode
import org.junit.Assert.assertEquals
import org.junit.Test

class MsgHandleTest {
    @Test
    fun eachMessageKindReachesItsListenerMethod() {
        val got = mutableListOf<String>()
        MsgHandle.instance.registered(object : MessageListener<Any> {
            override fun codeProcess(msg: CallMessage) { got += "codeProcess" }
            override fun dialogShow(msg: DialogMsg<Any>) { got += "dialogShow" }
            override fun download(msg: DownloadMessage<Any>) { got += "download" }
            override fun sendTimMsg(msg: TimMessage<Any>) { got += "sendTimMsg" }
            override fun getData(msg: DataMsg<Any>) { got += "getData" }
            override fun toActivity(msg: ActivityMessage<Any>) { got += "toActivity" }
            override fun sendTimCallMsg(msg: CallMsg<Any>) { got += "sendTimCallMsg" }
        })
        // Seven kinds are sent, one each, in the order the expected list names them.
        with(MsgHandle.instance) {
            send(CallMessage(NetCode.NOT_LOGGED_IN))
            send(DialogMsg("giftShow", "7"))
            send(DownloadMessage("u", "p") {})
            send(TimMessage(null, "bean", "chat"))
            send(DataMsg(null, "follow", mapOf()))
            send(ActivityMessage(android.content.ContextWrapper(null), "InfoActivity"))
            send(CallMsg("inputMoreAudioCall", "7"))
        }
        // The listener is unregistered before asserting, so a failing check cannot leave it
        // receiving later tests' sends through the shared instance.
        MsgHandle.instance.registered(null)
        assertEquals(listOf("codeProcess", "dialogShow", "download", "sendTimMsg", "getData", "toActivity",
            "sendTimCallMsg"), got)
    }
}
