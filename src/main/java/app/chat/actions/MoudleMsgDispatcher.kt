/*
 * Routes app messages to handlers: data requests, call-room requests, outgoing chat messages,
 * downloads, dialog creation, screen navigation and code processing. getData, sendTimCallMsg and
 * sendTimMsg all pick where to run the same way: the message's fragment, then its activity, then
 * the current top activity if it is a FragmentActivity, and otherwise runBlocking on the calling
 * thread. sendTimMsg first branches on the chat bean's type, building a string map of request
 * fields for text and sound. The dispatcher keeps no state of its own, so each call stands alone.
 */
package app.chat.actions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elbevex.baselib.base.LibApp
import com.elbevex.qianliao.activity.InfoActivity
import com.elbevex.qianliao.activity.NavigationActivity
import com.elbevex.qianliao.activity.SearchActivity
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import app.message.ActivityMessage
import app.message.CallMessage
import app.message.CallMsg
import app.message.DataMsg
import app.message.DialogMsg
import app.message.DownloadMessage
import app.message.MessageListener
import app.message.TimMessage
import app.util.MediaUtil
import app.util.ViewUtil
import app.config.dialog.CallDialog
import app.config.dialog.GiftDialog
import app.net2.BaseRetrofit
import com.elbevex.qianliao.util.MoudleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Each override below reads only its message argument and LibApp.topActivity; nothing is cached
 * between calls.
 */
class MoudleMsgDispatcher : MessageListener<Any> {
    override fun getData(msg: DataMsg<Any>) {
        // Run in the sender's lifecycle scope, else the current activity's, else block
        when {
            // The fragment is checked first, so when a message carries both a fragment and an
            // activity, the fragment's lifecycleScope is used and the work is cancelled when that
            // fragment's lifecycle is destroyed.
            msg.fragment != null -> {
                msg.fragment!!.lifecycleScope.launch { userAction(msg) }
            }

            msg.activity != null -> {
                msg.activity!!.lifecycleScope.launch { userActionInActivity(msg) }
            }

            // A null topActivity fails this `is` check, so it falls through to the blocking branch
            // instead of throwing.
            LibApp.topActivity is FragmentActivity -> {
                (LibApp.topActivity as FragmentActivity).lifecycleScope.launch { userActionInTopActivity(msg) }
            }

            else -> {
                // runBlocking holds the calling thread until execute() returns; on the main thread
                // this stalls the UI for the whole request.
                runBlocking { ActionRequestCoroutine(msg, this).execute() }
            }
        }

    }

    /**
     * The scope order matches getData, but only the fragment branch uses CallRoomCoroutine; the
     * other three invoke CallRoomFetch with the current coroutine scope.
     */
    override fun sendTimCallMsg(msg: CallMsg<Any>) {
        when {
            msg.fragment != null -> {
                msg.fragment!!.lifecycleScope.launch { CallRoomCoroutine(msg, this).execute() }
            }

            msg.activity != null -> {
                msg.activity!!.lifecycleScope.launch { CallRoomFetch(msg)(this) }
            }

            LibApp.topActivity is FragmentActivity -> {
                (LibApp.topActivity as FragmentActivity).lifecycleScope.launch { CallRoomFetch(msg)(this) }
            }

            else -> {
                runBlocking { CallRoomFetch(msg)(this) }
            }
        }

    }

    override fun download(msg: DownloadMessage<Any>) {

        // GlobalScope is not bound to any lifecycle, so the download progress work keeps running
        // after the screen that asked for it closes.
        GlobalScope.launch(Dispatchers.Main) { MoudleUtil.downloadProgress(msg)}

    }

    override fun sendTimMsg(msg: TimMessage<Any>) {
        // If chatInfo is not a ChatInfo, or the bean is none of the three handled types, nothing
        // is sent and no callback fires.
        if (msg.chatInfo is ChatInfo) {
            when (val bean = msg.bean) {
                is TextMessageBean -> {
                    // A null text leaves the whole method early, so a text bean without text sends
                    // nothing.
                    val text = bean.text ?: return
                    val map = HashMap<String, String>()
                    map["toUserId"] = msg.chatInfo.id
                    map["content"] = text
                    map["msgKey"] = bean.clientMsgKey
                    when {
                        msg.fragment != null -> {
                            msg.fragment!!.lifecycleScope.launch { SendTextInFragment(map, msg).run() }
                        }

                        msg.activity != null -> {
                            msg.activity!!.lifecycleScope.launch { SendTextInActivity(map, msg).run() }
                        }

                        LibApp.topActivity is FragmentActivity -> {
                            (LibApp.topActivity as FragmentActivity).lifecycleScope.launch { SendTextInTopActivity(map, msg).run() }
                        }

                        else -> {
                            runBlocking { SendTextBlocking(map, msg).run() }
                        }
                    }

                }

                is SoundMessageBean -> {
                    val map = HashMap<String, String>()
                    map["msgKey"] = bean.clientMsgKey
                    map["toUserId"] = msg.chatInfo.id
                    // The duration is divided by 1000 and one is added; with integer division,
                    // 2500 gives 2 + 1 = 3 and an exact 3000 gives 3 + 1 = 4.
                    map["audioLength"] =
                        (MediaUtil.getVideoAudioDuration(bean.dataPath) / 1000 + 1).toString()


                    when {
                        msg.fragment != null -> {
                            msg.fragment!!.lifecycleScope.launch { SendAudioInFragment(bean, map, msg).run() }
                        }

                        msg.activity != null -> {
                            msg.activity!!.lifecycleScope.launch { SendAudioInActivity(bean, map, msg).run() }
                        }

                        // With no fragment or activity on the message, the top-activity and
                        // blocking branches both use SendAudioWithoutSender.
                        LibApp.topActivity is FragmentActivity -> {
                            (LibApp.topActivity as FragmentActivity).lifecycleScope.launch { SendAudioWithoutSender(bean, map, msg).run() }
                        }

                        else -> {
                            runBlocking {
                                SendAudioWithoutSender(bean, map, msg).run()
                            }
                        }
                    }
                }
                is ImageMessageBean -> {


                    // No request map is built for images; the fragment branch calls sendImage and
                    // the rest invoke ImageSend with the coroutine scope.
                    when {
                        msg.fragment != null -> {
                            msg.fragment!!.lifecycleScope.launch { sendImage(msg) }
                        }

                        msg.activity != null -> {
                            msg.activity!!.lifecycleScope.launch { ImageSend(msg)(this) }
                        }

                        LibApp.topActivity is FragmentActivity -> {
                            (LibApp.topActivity as FragmentActivity).lifecycleScope.launch { ImageSend(msg)(this) }
                        }

                        else -> {
                            runBlocking { ImageSend(msg)(this) }
                        }
                    }


                }
            }
        }

    }

    override fun dialogShow(msg: DialogMsg<Any>) {
        // Unmatched tags are ignored, and the dialog is handed to the callback rather than shown
        // here, so a null callback discards it.
        when (msg.tag) {
            "giftShow" -> {
                // The cast throws if the top activity is null or not an AppCompatActivity.
                val giftDialog = GiftDialog(
                    (LibApp.topActivity as AppCompatActivity),
                    msg.uid
                )
                msg.callback?.onResult(giftDialog)
            }

            "call" -> {
                msg.callback?.onResult(
                    CallDialog(
                        (LibApp.topActivity as AppCompatActivity),
                        msg.uid, msg.map?.get("videoPrice") ?: "",
                        msg.map?.get("voicePrice") ?: ""
                    )
                )
            }
        }

    }

    override fun toActivity(msg: ActivityMessage<Any>) {
        // Unknown names do nothing; InfoActivity always receives an empty string as its third
        // argument.
        when (msg.name) {
            "SearchActivity" -> ViewUtil.toActivity(msg.context, SearchActivity::class.java)
            "InfoActivity" -> {
                InfoActivity.start(
                    msg.context,
                    msg.map?.get("id") ?: "",
                    ""
                )
            }
            "report" -> {
                NavigationActivity.toReport(msg.context, msg.map?.get("uid") ?: "")
            }
        }

    }

    override fun codeProcess(msg: CallMessage) {
        // The message data is passed through unchanged to BaseRetrofit.codeProcess.
        BaseRetrofit.codeProcess(msg.data)

    }


}
