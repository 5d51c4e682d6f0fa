/*
 * Binds one intimacy list entry from its nested userInfo: avatar, name, age label with gender as
 * the selected state, and the intimacy text. The row and the chat button have separate listeners.
 * The button bypasses the callback and opens the one-to-one chat directly through UserNavigator,
 * using the user's id and name.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.actions.UserNavigator
import app.util.ClickHelp
import app.util.ImageLoader
import app.util.ResourceHelper
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.isMale
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.IntimacyListBean
import com.elbevex.qianliao.databinding.ItemIntimacyBinding

/** A row of the intimacy list: the other user and the intimacy value; a tap runs [onClick], tvIm opens the chat. */
class IntimacyItemViewBinder(val onClick: (IntimacyListBean) -> Unit) :
    BaseItemBinder<IntimacyListBean, ItemIntimacyBinding>() {
    override fun onBindView(vh: ViewHolder<ItemIntimacyBinding>, bean: IntimacyListBean) {
        // userInfo is read without a null check here and below, so every entry must carry it.
        ImageLoader.loadImage(vh.vb.ivHead, bean.userInfo.imageUrl.getStaticDomain())
        vh.vb.tvName.text = bean.userInfo.userName
        vh.vb.tvSex.text = ResourceHelper.getString(R.string.agex, bean.userInfo.age)
        vh.vb.tvSex.isSelected = bean.userInfo.gender.isMale()
        // The intimacy arrives as text and is shown unformatted.
        vh.vb.tvInitmacy.text = bean.intimacy
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            onClick(bean)
        })
        vh.vb.tvIm.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // The name becomes the chat title passed in ChatInfo.
            UserNavigator.toPrivateChat(bean.userInfo.userId, bean.userInfo.userName)
        })
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemIntimacyBinding =
        ItemIntimacyBinding.inflate(inflater, parent, false)
}
