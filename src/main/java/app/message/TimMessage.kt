/*
 * Wraps a chat message bean and its chat info for a fragment. It also holds an optional callback
 * and mutable send state, which starts as sending, not yet successful, at time zero.
 */
package app.message

import androidx.fragment.app.Fragment
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean

data class TimMessage<T>(
    override var fragment: Fragment?,
    val bean: Any,
    val chatInfo: Any,
    val callback: MsgCallback<T>? = null
) : MoudleMsg<T>(fragment) {
    /**
     * Null unless bean is a TextMessageBean.
     */
    val mTxtStr: String? get() = (bean as? TextMessageBean)?.text
    var isSending = true
    var isMessageSuccess = false
    var sendTime = 0L
}
