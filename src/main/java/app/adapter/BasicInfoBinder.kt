/*
 * Binds a BasicInfoBean into an item_basic_info row with a title, a value, an icon and a hint. The
 * TextView shows the hint while the value is empty. The click action is carried on each bean, not
 * on the binder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elbevex.baselib.util.setOnClickInterceptionListener
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.BasicInfoBean
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemBasicInfoBinding

class BasicInfoBinder : BaseItemBinder<BasicInfoBean, ItemBasicInfoBinding>() {

    override fun onBindingView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemBasicInfoBinding {
        return ItemBasicInfoBinding.bind(inflater.inflate(R.layout.item_basic_info, parent, false))
    }

    override fun onBindView(
        vh: BaseItemBinder.ViewHolder<ItemBasicInfoBinding>,
        bean: BasicInfoBean
    ) {
        vh.vb.apply {
            tvTitle.text = bean.title

            tv.text = bean.value
            tv.hint = bean.hint

            iv.setImageResource(bean.resId)

            vh.itemView.setOnClickInterceptionListener {
                // Each bean supplies its own action, so rows of one list can behave differently. A
                // null block makes the tap do nothing.
                bean.block?.invoke(bean, getPosition(vh))
            }
        }
    }

}
