/*
 * Fills one exchange-list row with an amount, an image loaded from the static domain and a bean
 * count, and hands the tapped item to the caller's block. Each binder instance shows either coin
 * or cash amounts, fixed by isConver when it is built.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ClickHelp
import app.util.ImageLoader
import app.util.ResourceHelper
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.IncomeConvertBean
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemExchangeListBinding

class IncomeConvertItemBinder(val isConver: Boolean, val block: (IncomeConvertBean) -> Unit) :
    BaseItemBinder<IncomeConvertBean, ItemExchangeListBinding>() {
    override fun onBindView(
        vh: ViewHolder<ItemExchangeListBinding>,
        bean: IncomeConvertBean
    ) {
        // When isConver is true the first line formats bean.coin with my_coin; otherwise it
        // formats bean.rmb with my_rmb.
        if (isConver) {
            vh.vb.tv1.text = ResourceHelper.getString(R.string.my_coin, bean.coin)
        } else {
            vh.vb.tv1.text = ResourceHelper.getString(R.string.my_rmb, bean.rmb)
        }
        ImageLoader.loadImage(vh.vb.iv, bean.staticPic.getStaticDomain())
        vh.vb.tv2.text = ResourceHelper.getString(R.string.my_coin1, bean.bean)
        // The listener is rebuilt on every bind, so a recycled row always reports the bean it
        // currently shows.
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            block(bean)
        })
    }

    override fun onBindingView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemExchangeListBinding {
        return ItemExchangeListBinding.bind(inflater.inflate(R.layout.item_exchange_list, parent,false))
    }

}
