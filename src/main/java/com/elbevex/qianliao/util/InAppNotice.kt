/*
 * Once init registers the listener with the IM message manager, every new message becomes a banner
 * view. The banner is added on top of the front activity's content frame and removed after SHOW_MS
 * or when reply is tapped. All state lives in the views; the object keeps only the listener.
 */
package com.elbevex.qianliao.util

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.chat.actions.UserNavigator
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.base.LibApp
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.databinding.WindowInAppNotificationBinding
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.classicui.MessageParser

/**
 * In-app notice of a new chat message: shown for a few seconds at the top of the screen in front,
 * unless that screen says no (isNotice() false, e.g. login); reply opens the chat with the sender.
 */
object InAppNotice {
    /**
     * Five seconds, counted from the moment the banner is added.
     */
    private const val SHOW_MS = 5000L

    private val listener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            show(msg)
        }
    }

    fun init() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
    }

    private fun show(msg: V2TIMMessage) {
        // Only screens built on BaseVMActivity can show a banner; any other top activity, or none
        // at all, drops the message.
        val activity = LibApp.topActivity as? BaseVMActivity<*, *> ?: return
        if (!activity.isNotice() || activity.isFinishing) return
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // The content frame is passed only for layout params and the view is not attached here;
        // addView below attaches it.
        val vb = WindowInAppNotificationBinding.inflate(activity.layoutInflater, content, false)
        // The sender's id is shown when the message carries no nick name.
        val name = msg.nickName ?: msg.sender
        ImageLoader.loadImage(vb.iv, msg.faceUrl.getStaticDomain())
        vb.tv1.text = name
        vb.tvContent.text = MessageParser.parse(msg).onGetDisplayString()
        // Removing a view that is no longer a child does nothing, so the delayed close still runs
        // cleanly after a reply.
        val close = Runnable { content.removeView(vb.root) }
        vb.tvReply.setOnClickListener {
            close.run()
            UserNavigator.toPrivateChat(msg.sender, name)
        }
        // Several messages stack at the top, and each later banner is drawn over the earlier ones.
        content.addView(vb.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        vb.root.postDelayed(close, SHOW_MS)
    }
}
