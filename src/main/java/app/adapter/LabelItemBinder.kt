/*
 * Binds a plain string label, marking it selected when the owner has put it in tabs. Selection
 * sets the text color and, only when bgResId is set, the background's selected state. Taps report
 * the row position and label to onItemClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.util.getColor
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemLabelBinding

class LabelItemBinder : BaseItemBinder<String, ItemLabelBinding>() {
    var onItemClick: ((pos: Int, item: String) -> Unit)? = null
    var bgResId: Int? = null
    val tabs = arrayListOf<String>()
    var colorSelected = R.color.c333.getColor()
    var colorUnselected = R.color.cfff.getColor()
    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemLabelBinding {
        // Inflating with a null parent drops the layout params declared on the XML root.
        return ItemLabelBinding.bind(View.inflate(parent.context, R.layout.item_label, null))
    }

    override fun onBindView(vh: ViewHolder<ItemLabelBinding>, bean: String) {
        vh.vb.tv.text = bean
        // This is a string equality check, so duplicate labels in the list all show as selected.
        val selected = tabs.contains(bean)
        bgResId?.let {
            vh.vb.tv.setBackgroundResource(it)
            vh.vb.tv.isSelected = selected
        }
        vh.vb.tv.setTextColor(if (selected) colorSelected else colorUnselected)

        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals, {
            // getPosition runs at click time, not bind time.
            onItemClick?.invoke(getPosition(vh), bean)
        }))
    }
}
