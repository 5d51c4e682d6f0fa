/*
 * Renders a gift chat message: for a gift bean that has an element, it builds one styled line
 * reading sent or received, the count and the bracketed gift name, then shows the gift icon and
 * loads its image.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getStaticDomain
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import app.util.ImageLoader
import app.util.SpannableTextHelper

/**
 * Gift 消息
 */
class GiftMessageHolder(itemView: View) : MessageContentHolder(itemView) {

    override fun getVariableLayout(): Int {
        return R.layout.message_gift_item_layout
    }

    override fun layoutVariableViews(bean: TUIMessageBean?, position: Int) {
        // Any other bean type, or a gift bean without an element, leaves the views untouched.
        if (bean !is GiftMessageBean) return
        val element = bean.element ?: return
        // 送出/收到 + 数量 + 礼物名称
        val view = itemView.findViewById<TextView>(R.id.tvUserAgreement)
        // The prefix depends on who sent the message; a self-sent bean with giftNum 3 and giftName
        // Rose yields 送出3个[Rose].
        val builder = SpannableStringBuilder(if (bean.v2TIMMessage.isSelf) "送出" else "收到")
        // The count is bold at 20 dp, setting it apart from the plain prefix and unit.
        builder.append(SpannableTextHelper.spannable(element.data.giftNum.toString(), size = 20.dp(), style = Typeface.BOLD))
        builder.append("个")
        builder.append(SpannableTextHelper.spannable("[${element.data.giftName}]", color = Color.parseColor("#3D20C6")))
        view.text = builder
        // 礼物图标
        ivGift.visibility = View.VISIBLE
        // The URL passes through getStaticDomain first; a null data or URL hands ImageLoader a
        // null path.
        ImageLoader.loadImage(ivGift, bean.element?.data?.giftUrl?.getStaticDomain())
    }

}
