package com.elbevex.qianliao.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.elbevex.baselib.base.LibApp
import com.elbevex.baselib.util.v
import app.message.MoudleMsg
import app.message.DownloadMessage
import app.message.MsgHandle
import app.net2.BaseRetrofit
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

  // 注册: the bus keeps one listener, app.chat.actions.MoudleMsgDispatcher, which takes every kind
  fun registered() {
    MsgHandle.instance.registered(app.chat.actions.MoudleMsgDispatcher())
  }

  // The body of a DownloadMessage: every download state goes to msg.listener
  suspend fun downloadProgress(msg: DownloadMessage<Any>) {
    BaseRetrofit.download(msg.url, msg.path) { url, bytesRead, contentLength, done ->
      logProgress(url, bytesRead, contentLength, done)
    }
      .collect {
        // Suspends until the download flow completes, forwarding every emitted state to the
        // listener in order.
        msg.listener.onState(it)
      }
  }

  private fun logProgress(url: String, bytesRead: Long, contentLength: Long, done: Boolean) {
    "当前进度 ${bytesRead.toFloat() / contentLength}   ${bytesRead}  $contentLength".v(TAG)
  }
}
