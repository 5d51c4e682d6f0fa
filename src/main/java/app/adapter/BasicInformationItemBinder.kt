/*
 * Binds a BasicInforLookBean into an inflated item_basic_info_iv row. onBindingView inflates the
 * layout without attaching it to the parent, and onBindView sets the image and text from the bean
 * and installs a click listener. Clicks pass through ClickHelp.MyOnClickListener, using the shared
 * ClickHelp settings, before the bean's callback runs.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemBasicInfoIvBinding

class BasicInformationItemBinder : BaseItemBinder<BasicInforLookBean, ItemBasicInfoIvBinding>() {

    override fun onBindView(
        vh: ViewHolder<ItemBasicInfoIvBinding>,
        bean: BasicInforLookBean
    ) {
        vh.vb.run {
            iv.setImageResource(bean.imageRes)
            tv.setText(bean.text)

            // Click handling goes through the shared click helper settings
            vh.itemView.setOnClickListener(
                ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                    // A null onClick still leaves the row clickable, but a click does nothing.
                    bean.onClick?.invoke()
                }
            )
        }
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemBasicInfoIvBinding {
        return ItemBasicInfoIvBinding.bind(inflater.inflate(R.layout.item_basic_info_iv, parent, false))
    }
}
