/*
 * Binds one message-setting row: title and tips text, plus an action button whose visibility,
 * label, colour and enabled state all come from the bean's block and switch fields. Tapping the
 * button passes the bean back to its own block.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.util.getColor
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.MsgSetBean
import com.elbevex.qianliao.databinding.ItemMsgSetBinding

class MsgSetViewBinder : BaseItemBinder<MsgSetBean, ItemMsgSetBinding>() {

    override fun onBindView(vh: ViewHolder<ItemMsgSetBinding>, bean: MsgSetBean) {
        vh.vb.tvTitle.setText(bean.title)
        vh.vb.tvTips.setText(bean.tips)
        vh.vb.tvSet.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            bean.block?.invoke(bean)
        })
        // Once switch is true the button is disabled, so a setting that is already on cannot be
        // triggered again.
        vh.vb.tvSet.isEnabled = !bean.switch
        // A null block hides the button, since a tap would have nothing to call.
        if (bean.block == null) {
            vh.vb.tvSet.visibility = View.GONE
        } else {
            vh.vb.tvSet.visibility = View.VISIBLE
            // When switch is on, the button shows the fixed opend string in title3 colour; when
            // off, it shows the bean's own switchTips in white.
            vh.vb.tvSet.text = if (bean.switch) R.string.opend.getString() else bean.switchTips
            vh.vb.tvSet.setTextColor((if (bean.switch) R.color.title3 else R.color.white).getColor())
        }
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemMsgSetBinding {
        return ItemMsgSetBinding.bind(inflater.inflate(R.layout.item_msg_set, parent, false))
    }
}
