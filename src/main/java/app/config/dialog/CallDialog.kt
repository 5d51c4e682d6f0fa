package app.config.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.message.CallMsg
import app.message.MsgHandle
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemDialogCallBinding
import com.elbevex.qianliao.model.MainVM

/**
 * Video or voice call choice for the user [uid] with their prices; a pick asks for a call log id and,
 * through the bus, for a call room.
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
                ViewModelProvider(context as ViewModelStoreOwner)[MainVM::class.java].getCallLogId(context)
                MsgHandle.instance.send(CallMsg(type, uid))
                dismiss()
            }
        }
        setContentView(root)
    }
}
