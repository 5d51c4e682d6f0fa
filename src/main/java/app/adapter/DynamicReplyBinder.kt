/*
 * Binds one reply row of a dynamic's comment list: the avatar, the name, the reply text, the time
 * and an author tag. Every user action is passed to the single `block` callback with an integer
 * code, and the binder does no work of its own for any of them. The codes are 0 for a row tap, 1
 * for an avatar tap, 2 for the like icon or like text, and 100 for a long press. Each tap listener
 * is wrapped in `ClickHelp.MyOnClickListener` using the shared `ClickHelp` settings.
 */
package app.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ClickHelp
import app.util.ImageLoader
import app.util.ResourceHelper
import com.elbevex.baselib.base.BaseItemBinder
import com.elbevex.baselib.bean.DynamicReplyList
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ItemDynamicReplyBinding
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager

/**
 * `authorid` is checked against each reply's `uid` to decide whether the author tag shows, and
 * `block` receives the bound bean together with the action code.
 */
class DynamicReplyBinder(val authorid: String, val block: (bean: DynamicReplyList, type: Int) -> Unit) : BaseItemBinder<DynamicReplyList, ItemDynamicReplyBinding>() {
    override fun onBindView(vh: ViewHolder<ItemDynamicReplyBinding>, bean: DynamicReplyList) {

        vh.itemView.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            block.invoke(bean, 0)
        })
        vh.vb.ivHead.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {

            block.invoke(bean, 1)
        })
        // Returning true consumes the long press, so the row's click listener does not also fire
        // code 0 after it.
        vh.itemView.setOnLongClickListener {
            block.invoke(bean, 100)
            true
        }

        ImageLoader.loadImage(vh.vb.ivHead, bean.userInfo.imageUrl.getStaticDomain())
        vh.vb.tvName.text = bean.userInfo.userName

        vh.vb.tvContent.let {
            // A null or empty `replyUserName` shows the content unchanged; otherwise the content
            // is prefixed with the `reply_comment` string formatted with that name.
            val content = if (bean.replyUserName.isNullOrEmpty()) {
                bean.content
            } else {
                val str = "${ResourceHelper.getString(R.string.reply_comment, bean.replyUserName)}${bean.content}"
                val sp = SpannableString(str)
                // highlight from "@" up to and including the full-width colon
                sp.setSpan(ForegroundColorSpan(ResourceHelper.getColor(R.color.main1)), str.indexOf("@"), str.indexOf("：") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sp
            }
            // Both the plain and the spanned content go through `FaceManager.handlerEmojiText`,
            // which puts the text into the view.
            FaceManager.handlerEmojiText(it, content, false)
        }
        // The like icon and the like text below share code 2, so the caller handles both as the
        // same action.
        vh.vb.ivLike.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            block.invoke(bean, 2)
        })
        vh.vb.tvLike.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            block.invoke(bean, 2)
        })
        vh.vb.tvTime.text = bean.addTime


        vh.vb.tvAuthor.run {
            // The tag is shown only when this reply's `uid` equals `authorid`, and `GONE` frees
            // its space in every other row.
            visibility = if (authorid == bean.uid) View.VISIBLE else View.GONE
        }


    }

    /**
     * Inflating with `parent` and `attachToRoot` false lets the layout params come from the parent
     * without adding the view to it.
     */
    override fun onBindingView(inflater: LayoutInflater, parent: ViewGroup): ItemDynamicReplyBinding {
        return ItemDynamicReplyBinding.bind(inflater.inflate(R.layout.item_dynamic_reply, parent, false))
    }


}
