/*
 * Shows the signed-in user's avatar and a two-tab level page, charm or wealth, built from the
 * session's user info. initView loads the avatar, sets the title and wires the back button. It
 * then renders the charm tab and makes each tab title re-render through titleClick. Each switch
 * rewrites the same shared views: icon, colours, level text, progress tip, action labels and
 * values. Both branches must therefore set the same views, or text from the other tab stays on
 * screen.
 */
package com.elbevex.qianliao.activity

import android.graphics.Color

import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.baselib.util.dp
import com.elbevex.baselib.util.getDrawable
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.getLevelBean
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityMyLevelBinding

import app.session.AppSession
import app.util.ClickHelp
import app.util.ImageLoader

class MyLevelActivity : BaseVMActivity<ActivityMyLevelBinding, BaseVM>() {

    // true shows the wealth level, false the charm level
    private fun titleClick(isWealth: Boolean) {
        // v3 is selected only while the wealth tab is showing.
        vb.v3.isSelected = isWealth
        if (isWealth) {
            vb.tvTitle1.setTextColor(Color.parseColor("#99003F7A"))
            vb.tvTitle1.setTextSize(14f)

            vb.tvTitle2.setTextColor(Color.parseColor("#003F7A"))
            vb.tvTitle2.setTextSize(16f)
            // setCompoundDrawables draws the drawable at its own bounds, so the 14dp bounds must
            // be set before the call, or the icon gets no size.
            val levelIcon = R.drawable.caifudengji.getDrawable().apply { setBounds(0, 0, 14.dp(), 14.dp()) }
            vb.tvLevel.setCompoundDrawables(levelIcon, null, null, null)
            val levelBean = AppSession.userInfo.wealth.getLevelBean()

            vb.tvLevel.text = "LV.${levelBean.level}"
            vb.tvLevel.setTextColor(Color.parseColor("#60C16C"))

            // Remaining points are the level's max minus current wealth. For example, max 1000 and
            // wealth 750 shows 250.
            vb.tvTips1.text = "距离升级还差 ${levelBean.max - AppSession.userInfo.wealth}"
            vb.tvTips2.text = "每消耗1钻石，财富值+1（以对方获得收益时刻为准）"
            vb.tv1.text = "发送消息"
            vb.tv2.text = "送礼物"
            vb.tv4.text = "拨打语音电话"
            vb.tv3.text = "拨打视频电话"
            vb.tvValue1.text = AppSession.userInfo.wealth.toString()
            vb.tvValue3.text = levelBean.level.toString()
        } else {
            vb.tvTitle1.setTextColor(Color.parseColor("#003F7A"))
            vb.tvTitle1.setTextSize(16f)

            vb.tvTitle2.setTextColor(Color.parseColor("#99003F7A"))
            vb.tvTitle2.setTextSize(14f)

            val levelIcon = R.drawable.meilidengji.getDrawable().apply { setBounds(0, 0, 14.dp(), 14.dp()) }
            vb.tvLevel.setCompoundDrawables(levelIcon, null, null, null)
            // Same lookup as the wealth branch, but keyed on charm, so level and gap come from the
            // charm value.
            val levelBean = AppSession.userInfo.charm.getLevelBean()

            vb.tvLevel.text = "LV.${levelBean.level}"
            vb.tvLevel.setTextColor(Color.parseColor("#E074FF"))

            vb.tvTips1.text = "距离升级还差 ${levelBean.max - AppSession.userInfo.charm}"
            vb.tvTips2.text = "每获得1积分，魅力值+1"
            vb.tv1.text = "回复消息"
            vb.tv2.text = "收礼物"
            vb.tv4.text = "接听语音电话"
            vb.tv3.text = "接听视频电话"
            vb.tvValue1.text = AppSession.userInfo.charm.toString()
            vb.tvValue3.text = levelBean.level.toString()
        }
    }


    override fun initView() {

        ImageLoader.loadImage(vb.iv, AppSession.userInfo.imageUrl.getStaticDomain())
        vb.titleLayou.tvTitle.text = app.util.ResourceHelper.getString(R.string.my_level)

        // click listeners carry the shared click settings of ClickHelp
        vb.titleLayou.ivLeft.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) { onBackPressed() }
        )
        // Rendered before the listeners are attached, so the page first opens on the charm tab.
        titleClick(false)
        vb.tvTitle1.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                titleClick(false)
            }
        )

        // The second title switches to wealth. The first title, above, switches back to charm.
        vb.tvTitle2.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                titleClick(true)
            }
        )
    }
}
