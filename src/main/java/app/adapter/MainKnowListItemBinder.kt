/*
 * Renders a UserInfo as a row with avatar, name and an age line built from R.string.agex. Tapping
 * the row opens a private chat with that user through UserNavigator.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.actions.UserNavigator
import app.util.ClickHelp
import app.util.ImageLoader
import app.util.ResourceHelper
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemMainKnowListBinding

class MainKnowListItemBinder : BaseItemBinder<UserInfo, ItemMainKnowListBinding>() {
    override fun onBindingView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMainKnowListBinding {
        // With a null parent, the row's root layout params from the XML are not applied.
        return ItemMainKnowListBinding.bind(View.inflate(parent.context, R.layout.item_main_know_list, null))
    }

    override fun onBindView(vh: ViewHolder<ItemMainKnowListBinding>, bean: UserInfo) {
        ImageLoader.loadImage(vh.vb.ivHead, bean.imageUrl.getStaticDomain())
        vh.vb.tvName.text = bean.userName
        // bean.age is the format argument for the agex string resource.
        vh.vb.tvSex.text = ResourceHelper.getString(R.string.agex, bean.age)
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals, {
            // The userId and userName come from the bean bound at this call, and the listener is
            // reset on every rebind.
            UserNavigator.toPrivateChat(bean.userId, bean.userName)
        }))
    }
}
