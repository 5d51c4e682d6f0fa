/*
 * Binds RechargeBean rows and keeps a single selected row. The binder holds the selected bean in
 * rechargeBean. Each bind marks vbg selected when that row's bean equals the stored one. A click
 * stores the clicked bean and rebinds the whole adapter. The price, strike-through and discount
 * label views are shown or hidden from the bean's optional strings.
 */
package app.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ClickHelp
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.RechargeBean
import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getDrawable
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemRechargeBinding

class RechargeItemBinder : BaseItemBinder<RechargeBean, ItemRechargeBinding>() {


    /**
     * Shared by all rows bound by this binder, and compared with ==, so RechargeBean's equals
     * decides the match; null leaves every row unselected.
     */
    var rechargeBean: RechargeBean? = null


    override fun onBindView(
        vh: ViewHolder<ItemRechargeBinding>,
        bean: RechargeBean
    ) {
        vh.vb.run {
            vbg.isSelected = rechargeBean == bean
            tvCoin.text = bean.diamond
            // The strike-through is set on every bind because rows are recycled; the no-discount
            // branch then clears it.
            tvDiscountRmb.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            // With a discount, tvRmb shows the discounted price and tvDiscountRmb the
            // struck-through original; for example rmb "30" and discountRmb "25" show "¥  25" and
            // a struck "¥  30".
            if (bean.discountRmb.isNullOrEmpty()) {
                tvDiscountRmb.visibility = View.GONE
                tvDiscountRmb.paintFlags = 0
                tvRmb.text = "\u00a5  ${bean.rmb}"
            } else {
                tvRmb.text = "\u00a5  ${bean.discountRmb}"
                tvDiscountRmb.text = "\u00a5  ${bean.rmb}"
                tvDiscountRmb.visibility = View.VISIBLE
            }

            // promotionLabel wins over give: the label gets an icon on the left, give gets one on
            // the right, and with neither the view is hidden.
            if (bean.promotionLabel.isNullOrEmpty()) {
                if (bean.give.isNullOrEmpty()) {
                    tvDiscounts.visibility = View.GONE
                } else {
                    val drawable = R.drawable.masonry.getDrawable()
                    // setCompoundDrawables needs explicit bounds, given here as dp values
                    // converted to pixels.
                    drawable.setBounds(0, 0, 12.dp(), 10.dp())
                    tvDiscounts.setCompoundDrawables(null, null, drawable, null)
                    tvDiscounts.text = bean.give
                    tvDiscounts.visibility = View.VISIBLE
                }
            } else {
                val drawable = R.drawable.ic_host.getDrawable()
                drawable.setBounds(0, 0, 11.dp(), 11.dp())
                tvDiscounts.setCompoundDrawables(drawable, null, null, null)
                tvDiscounts.text = bean.promotionLabel
                tvDiscounts.visibility = View.VISIBLE
            }

            // Click handling goes through the shared click helper settings
            vh.itemView.setOnClickListener(
                ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                    rechargeBean = bean
                    // Rebinding every row lets the previously selected row clear its vbg state.
                    adapter.notifyDataSetChanged()
                }
            )


        }
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemRechargeBinding {
        return ItemRechargeBinding.bind(
            inflater.inflate(
                R.layout.item_recharge,
                parent, false
            )
        )
    }


}
