/*
 * Binds one user row of search results, showing a rounded avatar, the name followed by the id, and
 * the signature. A tap on the row opens `InfoActivity` for that user through
 * `ClickHelp.MyOnClickListener`.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ClickHelp
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.UserInfo
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.InfoActivity
import com.elbevex.qianliao.databinding.ItemSearchBinding

class SearchItemBinder : BaseItemBinder<UserInfo, ItemSearchBinding>() {

    override fun onBindView(vh: ViewHolder<ItemSearchBinding>, bean: UserInfo) {
        ImageLoader.loadImage(vh.vb.ivHead, bean.imageUrl.getStaticDomain(), radius = 8f)
        // With `userName` "Ann" and `userId` "42", the row shows "Ann(42)".
        vh.vb.tvName.text = "${bean.userName}(${bean.userId})"
        vh.vb.tvSig.text = "${bean.signature}"
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // The listener captures this row's `bean`, so the profile that opens always matches
            // the tapped row.
            InfoActivity.start(vh.itemView.context, bean.userId, bean.userName)
        })
    }

    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemSearchBinding {
        // The view is inflated with a null root, and the binding is built from that detached view.
        return ItemSearchBinding.bind(View.inflate(parent.context, R.layout.item_search, null))
    }


}
