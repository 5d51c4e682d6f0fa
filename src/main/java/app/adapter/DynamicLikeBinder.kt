/*
 * Binds one entry of a moment's like list from its nested userInfo and the like time. A tap
 * anywhere on the row sends the whole entry to the click callback.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ClickHelp
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.DynamicLikeList
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.databinding.ItemDynamicLikeBinding

/** One like under a moment: the liker's avatar and name and when it was liked; a tap runs [click]. */
class DynamicLikeBinder(val click: (DynamicLikeList) -> Unit) : BaseItemBinder<DynamicLikeList, ItemDynamicLikeBinding>() {
    override fun onBindView(vh: ViewHolder<ItemDynamicLikeBinding>, bean: DynamicLikeList) {
        // getStaticDomain is an extension on a nullable receiver, so an entry without userInfo
        // still reaches it and the image loader.
        ImageLoader.loadImage(vh.vb.ivHead, bean.userInfo?.imageUrl.getStaticDomain())
        // When userInfo is missing, the name is set to null, which a TextView shows as empty.
        vh.vb.tvName.text = bean.userInfo?.userName
        vh.vb.tvTime.text = bean.addTime
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            click(bean)
        })
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemDynamicLikeBinding =
        ItemDynamicLikeBinding.inflate(inflater, parent, false)
}
