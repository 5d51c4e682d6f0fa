/*
 * Binds a settings-style list row that takes one of two shapes, chosen by whether text is null or
 * empty. The first is a blank spacer. The second is a 46dp white clickable row with text, an
 * optional icon, an unread badge and tips. Every bind first hides the icon and badge, and the
 * full-row path turns on only the ones the bean supplies.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.util.dp
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemMyBinding

class MyItemItemBinder : BaseItemBinder<MyItemBean, ItemMyBinding>() {

    override fun onBindView(vh: ViewHolder<ItemMyBinding>, bean: MyItemBean) {
        val isEmpty = bean.text.isNullOrEmpty()
        //空布局
        vh.vb.ivIcon.visibility = View.GONE
        vh.vb.tvUnread.visibility = View.GONE
        vh.vb.tv.visibility = if (isEmpty) View.GONE else View.VISIBLE
        vh.vb.iv.visibility = if (isEmpty) View.GONE else View.VISIBLE
        vh.vb.vLine.visibility = if (isEmpty) View.GONE else View.VISIBLE
        vh.vb.vLine.visibility = if (bean.showLine) View.VISIBLE else View.GONE

        //如果为空  展示空布局
        if (isEmpty) {
            vh.itemView.setBackgroundColor(Color.TRANSPARENT)
            // Empty text turns the row into a 12dp transparent spacer with no click action; the text
            // is not rebound.
            vh.itemView.layoutParams.height = 12.dp()
            vh.itemView.setOnClickListener(null)
            return
        }
        // Height is restored on every full bind because the spacer path shrinks the same layout
        // params to 12dp.
        vh.itemView.layoutParams.height = 46.dp()
        vh.itemView.setBackgroundColor(Color.WHITE)
        vh.vb.tv.text = bean.text
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            bean.onClick?.invoke()
        })

        // With no iconRes, the icon stays hidden from the reset above.
        bean.iconRes?.let {
            vh.vb.ivIcon.setImageResource(it)
            vh.vb.ivIcon.visibility = View.VISIBLE
        }
        // Zero or negative counts hide the badge. For example, 3 shows a visible "3", while 0
        // hides the badge even though its text is still set.
        vh.vb.tvUnread.visibility = if (bean.unreadCount <= 0) View.GONE else View.VISIBLE
        vh.vb.tvUnread.text = bean.unreadCount.toString()
        vh.vb.tvTips.text = bean.tips
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemMyBinding {
        return ItemMyBinding.bind(inflater.inflate(R.layout.item_my, parent, false))
    }
}
