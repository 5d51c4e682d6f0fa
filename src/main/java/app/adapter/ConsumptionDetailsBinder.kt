/*
 * Copies one bill record's fields into its row exactly as the server sends them. The binder never
 * formats the amount, coin type or balance.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.ConsumptionDetailsBean
import com.elbevex.qianliao.databinding.ItemConsumptionDetailsBinding

/** One bill record: what, when (the time of day; the day is the section title), the change and the balance after it. */
class ConsumptionDetailsBinder : BaseItemBinder<ConsumptionDetailsBean, ItemConsumptionDetailsBinding>() {
    override fun onBindView(vh: ViewHolder<ItemConsumptionDetailsBinding>, bean: ConsumptionDetailsBean) {
        vh.vb.tvName.text = bean.title
        // substringAfter keeps the text after the first space, so an addTime of "D 12:30" shows
        // "12:30". A value with no space is shown whole, because substringAfter returns the input
        // when the delimiter is missing.
        vh.vb.tvTime.text = bean.addTime.substringAfter(" ")
        vh.vb.tvState.text = bean.amount
        vh.vb.tvCoinType.text = bean.coinType
        vh.vb.tvBalance.text = bean.balance
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemConsumptionDetailsBinding =
        ItemConsumptionDetailsBinding.inflate(inflater, parent, false)
}
