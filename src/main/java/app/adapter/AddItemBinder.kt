/*
 * Binds the add tile of a media grid. On each bind it sets the label and its visibility from the
 * constructor's text, then attaches a click listener that calls the constructor's callback. The
 * AddBean itself supplies nothing the tile shows.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.AddBean
import com.elbevex.qianliao.databinding.ItemAddBinding

/** The "add" tile at the end of a media grid, labelled [text] (hidden when empty); a tap runs [onClick]. */
class AddItemBinder(val text: String, val onClick: () -> Unit) : BaseItemBinder<AddBean, ItemAddBinding>() {
    override fun onBindView(vh: ViewHolder<ItemAddBinding>, bean: AddBean) {
        vh.vb.tv.text = text
        // An empty label is taken out of the layout with GONE rather than left blank.
        vh.vb.tv.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        // Wrapped in ClickHelp.MyOnClickListener with the shared isRecordEnd and mIntervals
        // settings, like every row listener in these binders.
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            onClick()
        })
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemAddBinding =
        ItemAddBinding.inflate(inflater, parent, false)
}
