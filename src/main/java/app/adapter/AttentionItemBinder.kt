/*
 * Binds follow-list rows from AttentionBean into the item_attention layout: avatar, name, age, a
 * sex-selected state and a level badge whose icon and number depend on sex. The follow-status
 * button's label, text color and background come from refreshAttentionStatus. That method runs
 * both on a full bind and on a partial bind carrying payload 1. Row taps go to block, and
 * status-button taps go to followBlock. Both callbacks are nullable, so taps do nothing until a
 * caller sets them.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ImageLoader
import com.elbevex.baselib.util.setOnClickInterceptionListener
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.getColor
import com.elbevex.baselib.util.getDrawable
import com.elbevex.baselib.util.getLevel
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.isMale
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.AttentionBean
import com.elbevex.qianliao.databinding.ItemAttentionBinding
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 关注列表条目
 */
class AttentionItemBinder(val type: Int) : BaseItemBinder<AttentionBean, ItemAttentionBinding>() {

    /**
     * Receives the row's bean when the whole row is tapped.
     */
    var block: ((bean: AttentionBean) -> Unit)? = null

    /**
     * Receives the bean, a cancel flag, the adapter and the row position. The caller can then
     * change that row and refresh only its button through payload 1.
     */
    var followBlock: ((bean: AttentionBean, cancel: Boolean, adapter: MultiTypeAdapter, position: Int) -> Unit)? =
        null


    /**
     * Chooses one of three looks. When cross is true the button shows follow1 on follow3.
     * Otherwise type 1 shows unfollow1 on follow1, and any other type shows follow on follow2. The
     * if-expression yields the label, and each branch sets color and background as it runs.
     */
    private fun refreshAttentionStatus(
        holder: BaseItemBinder.ViewHolder<ItemAttentionBinding>,
        bean: AttentionBean
    ) {
        holder.vb.tvStatus.text = if (bean.cross) {
            holder.vb.tvStatus.setTextColor(R.color.intercorrelation.getColor())
            holder.vb.tvStatus.setBackgroundResource(R.drawable.follow3)
            R.string.follow1.getString()
        } else {
            if (type == 1){
                holder.vb.tvStatus.setTextColor(R.color.title2.getColor())
                holder.vb.tvStatus.setBackgroundResource(R.drawable.follow1)
                R.string.unfollow1.getString()
            }else{
                holder.vb.tvStatus.setTextColor(R.color.cfff.getColor())
                holder.vb.tvStatus.setBackgroundResource(R.drawable.follow2)
                R.string.follow.getString()
            }

        }

    }


    override fun onBindingView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAttentionBinding {
        return ItemAttentionBinding.bind(inflater.inflate(R.layout.item_attention, parent, false))
    }

    override fun onBindView(
        vh: BaseItemBinder.ViewHolder<ItemAttentionBinding>,
        bean: AttentionBean
    ) {
        vh.vb.apply {
            ImageLoader.loadImage(ivHead, bean.headPic.getStaticDomain())
            tvName.text = bean.userName
            tvSex.text = bean.age
            tvSex.isSelected = bean.sex.isMale()

            //根据性别判断加载什么等级图
            if (bean.sex.isMale()) {
                // The bounds are set to 14dp square because setCompoundDrawables draws nothing for
                // a drawable without bounds.
                val drawable = R.drawable.caifudengji.getDrawable()
                drawable.setBounds(0, 0, 14.dp(), 14.dp())
                tvLevel.setCompoundDrawables(drawable, null, null, null)
                tvLevel.text = bean.wealth.getLevel()
            } else {
                val drawable = R.drawable.meilidengji.getDrawable()
                drawable.setBounds(0, 0, 14.dp(), 14.dp())
                tvLevel.setCompoundDrawables(drawable, null, null, null)
                tvLevel.text = bean.charm.getLevel()
            }

            //刷新关注状态
            refreshAttentionStatus(vh, bean)

            // Every bind replaces the listener, so a recycled view fires for its current bean.
            vh.itemView.setOnClickInterceptionListener { block?.invoke(bean) }

            tvStatus.setOnClickInterceptionListener {
                // getPosition(vh) runs inside the lambda, at tap time, not at bind time.
                followBlock?.invoke(
                    bean,
                    //type 为 1 时总按已关注处理
                    if (type == 1) true else bean.cross,
                    adapter,
                    getPosition(vh)
                )
            }
        }
    }

    /**
     * An empty payload list means a full bind through the base class. A list containing 1 only
     * restyles the status button, which skips reloading the avatar. A non-empty list without 1
     * changes nothing.
     */
    override fun onBindViewHolder(
        holder: BaseItemBinder.ViewHolder<ItemAttentionBinding>,
        item: AttentionBean,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNullOrEmpty()) {
            super.onBindViewHolder(holder, item, payloads)
        } else {
            if (payloads.contains(1)) refreshAttentionStatus(holder, item)
        }
    }
}
