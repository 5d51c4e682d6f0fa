/*
 * Builds a two-row call choice dialog in code. A vertical LinearLayout gets one inflated row each
 * for video and voice, showing the title and price and keeping the call type string. A tap asks
 * the main screen for a call log id when the dialog belongs to MainActivity, then posts a CallMsg
 * with the type and uid on the message bus, and closes the dialog.
 */
package app.config.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import app.message.CallMsg
import app.message.MsgHandle
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemDialogCallBinding
import com.elbevex.qianliao.activity.MainActivity

/**
 * Video or voice call choice for the user [uid] with their prices; a pick asks for a call room through
 * the bus (and, on the main screen, for a call log id).
 */
class CallDialog(context: Context, val uid: String, videoPrice: String, voicePrice: String) : AppCompatDialog(context) {
    init {
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf(
            Triple(R.string.call_video, videoPrice, "inputMoreVideoCall"),
            Triple(R.string.call_voice, voicePrice, "inputMoreAudioCall")
        ).forEach { (title, price, type) ->
            val item = ItemDialogCallBinding.inflate(LayoutInflater.from(context), root, true)
            item.tvTitle.setText(title)
            item.tvPrice.text = price
            item.root.setOnClickListener {
                // the main screen's view model asks for the call log id
                (context as? MainActivity)?.vm?.getCallLogId(context)
                // The type string is the one CallRoomFetch compares: inputMoreAudioCall asks for
                // room type 1, and the video type asks for type 2.
                MsgHandle.instance.send(CallMsg(type, uid))
                dismiss()
            }
        }
        setContentView(root)
    }
}
