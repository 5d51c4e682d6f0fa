package com.elbevex.qianliao.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elbevex.baselib.base.LibApp
import com.elbevex.baselib.bean.ImBean
import com.elbevex.baselib.util.v
import com.elbevex.baselib.moudle.MoudleMsg
import app.message.DownloadMessage
import app.message.MessageListener
import app.message.MsgHandle
import app.message.TimMessage
import app.net2.BaseRetrofit
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object MoudleUtil {
  private const val TAG = "MoudleUtil"

  // Runs the block in the fragment's, activity's or current activity's scope, else blocks the caller
  inline fun launch(msg: MoudleMsg<Any>, crossinline block: suspend CoroutineScope.() -> Unit) {
    // The fragment scope is tried first, so the work is cancelled when that fragment's lifecycle
    // is destroyed rather than the activity's.
    msg.fragment?.lifecycleScope?.launch { block() }
      ?: msg.activity?.lifecycleScope?.launch { block() } ?: run {
        (LibApp.topActivity as? FragmentActivity)?.lifecycleScope?.launch { block() }
        ?: run {
          // Reached only when no fragment, activity or current FragmentActivity scope exists; it
          // blocks the calling thread until the block finishes.
          runBlocking {
            block()
          }
        }
      }
  }

  // 注册
  fun registered() {
    MsgHandle.sharedInstance.setListener(MoudleMsgDispatcher())
  }

  class MoudleMsgDispatcher : MessageListener {
    override fun onReceived(msg: MoudleMsg<Any>) {
      // Messages of any other type are dropped without action.
      when (msg) {
        is DownloadMessage -> {
          launch(msg) {
            downloadProgress(msg)
          }
        }
        is TimMessage -> {
          val timMsg = msg
          launch(msg) {
            // Only PTT_SEND_AUDIO is handled, and only when msgObj is a SoundMessageBean; any
            // other event or payload is ignored.
            when (timMsg.event) {
              TIMMessageEvent.PTT_SEND_AUDIO -> {
                timMsg.msgObj?.let {
                  if (it is SoundMessageBean) {
                    sendSoundMessage(it, timMsg.data, timMsg)
                  }
                }
              }
              else -> {
              }
            }
          }
        }
      }
    }

    private suspend fun downloadProgress(msg: DownloadMessage<Any>) {
      BaseRetrofit.download(msg.url, msg.path) { progress, total, step, done ->
        logProgress(progress, total, step, done)
      }
        .collect {
          // Suspends until the download flow completes, forwarding every emitted state to the
          // listener in order.
          msg.listener.onState(it)
        }
    }

    private fun logProgress(progress: String, total: Long, step: Long, isCancel: Boolean) {
      "当前进度 ${total.toFloat() / step}   ${total}  $step".v(TAG)
    }

    private suspend fun sendSoundMessage(
      bean: SoundMessageBean,
      map: HashMap<String, Any>,
      timMsg: TimMessage<Any>
    ) {
      BaseRetrofit.baseProcess(
        BaseRetrofit.postFile(
          "/tl/sendAudio",
          bean.dataPath,
          "audioFile",
          map
        ), ImBean::class.java, callback = EmptyRequestCallback(timMsg)
      ).collect(ImBeanCollector2(timMsg))
    }
  }
}
