/*
 * Fills a blocked user's row in the attention layout with the avatar (resolved through the static
 * domain), the name, an age label and an unblock action. Both taps go to the single block
 * callback, and the second argument tells them apart: the adapter position for unblock, or -1 for
 * the row itself.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.ClickHelp
import app.util.ImageLoader
import app.util.ResourceHelper
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.isMale
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemAttentionBinding

/**
 * A blocked user's row. [block] gets the user and -1 for a tap on the row (open the profile), or
 * the row's position for a tap on "unblock".
 */
class BlacklistItemBinder(val block: (UserInfo, Int) -> Unit) : BaseItemBinder<UserInfo, ItemAttentionBinding>() {
    override fun onBindView(vh: ViewHolder<ItemAttentionBinding>, bean: UserInfo) {
        ImageLoader.loadImage(vh.vb.ivHead, bean.imageUrl.getStaticDomain())
        vh.vb.tvName.text = bean.userName
        vh.vb.tvSex.text = ResourceHelper.getString(R.string.agex, bean.age)
        // The selected state carries the gender to the view: selected for male, unselected
        // otherwise.
        vh.vb.tvSex.isSelected = bean.gender.isMale()
        vh.vb.tvStatus.setText(R.string.unblock)
        vh.vb.tvStatus.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // getPosition is read inside the listener, so it is evaluated when the tap happens and
            // matches the row's place at that moment, even after earlier rows were removed.
            block(bean, getPosition(vh))
        })
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            block(bean, -1)
        })
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemAttentionBinding =
        ItemAttentionBinding.inflate(inflater, parent, false)
}
