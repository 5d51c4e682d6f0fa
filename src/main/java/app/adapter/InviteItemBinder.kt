/*
 * Fills one invitation-list row from an InvitaionListBean with the inviter's avatar (its URL
 * passed through getStaticDomain), name and invite income, and a badge gated on realPerson.
 * Tapping the row opens InfoActivity for that user through a ClickHelp.MyOnClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ClickHelp
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.InfoActivity
import com.elbevex.qianliao.bean.InvitaionListBean
import com.elbevex.qianliao.databinding.ItemInviteBinding

class InviteItemBinder : BaseItemBinder<InvitaionListBean, ItemInviteBinding>() {
    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemInviteBinding {
        // Passing the parent with attachToRoot false gives the root the parent's layout params but
        // leaves attaching the view to the list.
        return ItemInviteBinding.bind(inflater.inflate(R.layout.item_invite, parent, false))
    }

    override fun onBindView(vh: ViewHolder<ItemInviteBinding>, bean: InvitaionListBean) {
        ImageLoader.loadImage(vh.vb.iv, bean.userInfo.imageUrl.getStaticDomain())
        vh.vb.tvName.text = bean.userInfo.userName
        vh.vb.tvIncome.text = bean.inviteInfo.inviteIncome
        // The listener is replaced on every bind, so a recycled row opens the user of the bean it
        // currently shows.
        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals, {
            InfoActivity.start(it.context, bean.userInfo.userId, bean.userInfo.userName)
        }))
        // tvReal is shown only when the real-person check has passed (realPerson 1).
        vh.vb.tvReal.visibility = if (bean.userInfo.realPerson != 1) View.GONE else View.VISIBLE
    }

}
