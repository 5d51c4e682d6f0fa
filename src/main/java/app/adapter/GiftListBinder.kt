/*
 * Renders the gift picker's pages. Each GiftListBean becomes its own RecyclerView, built in code
 * rather than inflated, laid out as a four-column grid and filled by one shared inner binder.
 * Rebinding a page replaces its adapter with a fresh MultiTypeAdapter over that page's gifts. Each
 * gift's select flag drives how it is drawn, and the block callback decides what a tap changes.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ClickHelp
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.bean.GiftBean
import com.elbevex.qianliao.bean.GiftListBean
import com.elbevex.qianliao.databinding.ItemGiftBinding
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/** One page of gifts (up to 8) as a 4-column grid, the width of the pager; a tap on a gift runs [block] with it. */
class GiftListBinder(val block: (GiftBean) -> Unit) : ItemViewBinder<GiftListBean, GiftListBinder.PageHolder>() {
    class PageHolder(val rv: RecyclerView) : RecyclerView.ViewHolder(rv)

    /**
     * One binder instance serves every page's adapter. It holds no per-page state, only a
     * reference to block.
     */
    private val giftBinder = object : BaseItemBinder<GiftBean, ItemGiftBinding>() {
        override fun onBindView(vh: ViewHolder<ItemGiftBinding>, bean: GiftBean) {
            ImageLoader.loadImage(vh.vb.iv, bean.icon.getStaticDomain())
            vh.vb.name.text = bean.name
            vh.vb.price.text = bean.price
            // The highlight is read from bean.select at bind time, so a changed flag shows only
            // once that item is bound again.
            vh.vb.layout.isSelected = bean.select
            vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                block(bean)
            })
        }

        override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemGiftBinding =
            ItemGiftBinding.inflate(inflater, parent, false)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PageHolder {
        val rv = RecyclerView(parent.context)
        rv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Four columns, so a full page of 8 gifts fills two rows.
        rv.layoutManager = GridLayoutManager(parent.context, 4)
        return PageHolder(rv)
    }

    override fun onBindViewHolder(holder: PageHolder, item: GiftListBean) {
        // Setting a new adapter on every bind replaces the previous page's adapter, so a recycled
        // page view never shows the gifts of the page it held before.
        holder.rv.adapter = MultiTypeAdapter(item.gift).apply { register(GiftBean::class.java, giftBinder) }
    }
}
