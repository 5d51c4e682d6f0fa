/*
 * Binds a MyItemBean into an item_my_vertical row with a label, a click action taken from the
 * bean, an optional icon and an unread badge.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elbevex.baselib.util.setOnClickInterceptionListener
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemMyVerticalBinding

class MyItemVerticalBinder : BaseItemBinder<MyItemBean, ItemMyVerticalBinding>() {

    override fun onBindingView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMyVerticalBinding {
        return ItemMyVerticalBinding.bind(
            inflater.inflate(R.layout.item_my_vertical, parent, false)
        )
    }

    override fun onBindView(
        vh: BaseItemBinder.ViewHolder<ItemMyVerticalBinding>,
        bean: MyItemBean
    ) {
        vh.vb.apply {
            tv.text = bean.text

            vh.itemView.setOnClickInterceptionListener {
                // The action comes from the bean, so every row can run different code. When
                // onClick is null, the tap does nothing.
                bean.onClick?.invoke()
            }

            // With iconRes null, the image view is left untouched.
            bean.iconRes?.let { ivIcon.setImageResource(it) }
            // The badge shows only for counts above zero. GONE hides it for zero or negative
            // counts and also frees its space.
            tvUnread.visibility = if (bean.unreadCount > 0) View.VISIBLE else View.GONE
        }
    }
}
