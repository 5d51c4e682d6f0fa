/*
 * Binds one payment way of the recharge dialog from a RechargeMethodBean, setting its icon and
 * label. A tap passes the bean to onClick, so the caller can read its PayType.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.qianliao.databinding.ItemDialogRechargeMethodBinding

/** A payment way row of the recharge dialog; a tap runs [onClick] with it. */
class PayMethodBinder(val onClick: (RechargeMethodBean) -> Unit) :
    BaseItemBinder<RechargeMethodBean, ItemDialogRechargeMethodBinding>() {
    override fun onBindView(vh: ViewHolder<ItemDialogRechargeMethodBinding>, bean: RechargeMethodBean) {
        // icon is a drawable resource id, set directly instead of going through ImageLoader.
        vh.vb.iv.setImageResource(bean.icon)
        vh.vb.tvTitle.text = bean.title
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            onClick(bean)
        })
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemDialogRechargeMethodBinding =
        ItemDialogRechargeMethodBinding.inflate(inflater, parent, false)
}
