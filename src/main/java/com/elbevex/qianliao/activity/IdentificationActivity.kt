/*
 * Shows the real-person verification screen and redraws it for each verification status. When the
 * title is set up, it paints the status stored in AppSession and loads the user's avatar.
 * updateStatus changes the icon, text, colour, text size and button action. On the unverified view
 * the button starts the face-verify chain. That chain ends in RealPersonResultHandler, which calls
 * updateStatus again with 1 or 2.
 */
package com.elbevex.qianliao.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.baselib.util.isMale
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityIdentificationBinding
import com.elbevex.qianliao.model.MyVM
import app.session.AppSession
import app.util.ClickHelp
import app.util.ImageLoader

class IdentificationActivity : BaseTitleActivity<ActivityIdentificationBinding, MyVM>() {
    override fun setTitle(): CharSequence {
        return app.util.ResourceHelper.getString(R.string.my_set_real1)
    }

    override fun initTitleView() {
        // The screen starts from the status saved in the session, so a user who is already
        // verified sees the success view at once.
        updateStatus(AppSession.userInfo.realPerson)

        ImageLoader.loadImage(vb.iv, AppSession.userInfo.imageUrl.getStaticDomain())
    }


    /**
     * Holds the last status passed to updateStatus, and only updateStatus writes it.
     */
    private var status = 0

    // 1 = verified, 2 = verification failed, anything else = not yet verified
    @SuppressLint("SetTextI18n")
    fun updateStatus(status: Int) {
        this.status = status
        // Each branch sets the button's text and replaces its click listener, so the one button
        // carries only the action for the current status.
        when (status) {
            2 -> {
                vb.tv.visibility = View.GONE
                vb.ivStatus.visibility = View.VISIBLE
                vb.ivStatus.setImageResource(R.drawable.authentication_failed)
                vb.tvTitle.setTextColor(app.util.ResourceHelper.getColor(R.color.title2))
                vb.tvTitle.text = "真人认证时需保证您本人与头像一致，\n如头像不一致请更换头像后重试"
                vb.tvTitle.textSize = 13f
                vb.tvBoutton.text = "编辑头像"
                vb.tvBoutton.setOnClickListener(ClickHelp.MyOnClickAllListener(EditAvatarClickHandler(this)))
            }
            1 -> {
                vb.tv.visibility = View.GONE
                vb.ivStatus.visibility = View.VISIBLE
                vb.ivStatus.setImageResource(R.drawable.authentication_successful)
                vb.tvTitle.setTextColor(Color.parseColor("#017201"))
                vb.tvTitle.text = "恭喜认证成功"
                vb.tvTitle.textSize = 17f
                vb.tvBoutton.text = app.util.ResourceHelper.getString(R.string.complete)
                vb.tvBoutton.setOnClickListener(ClickHelp.MyOnClickAllListener(FinishClickHandler(this)))

            }
            else -> {
                vb.tv.visibility = View.VISIBLE
                vb.ivStatus.visibility = View.GONE
                vb.tvTitle.setTextColor(app.util.ResourceHelper.getColor(R.color.withdraw))
                // The fifth instruction line is added only when the user's gender is not male. For
                // a male user the text ends after the fourth line.
                vb.tvTitle.text = """1.请务必头像与真人为同一个人
2.请务必露出正脸，按所述要求进行认证
3.拍摄过程中仅用作认证，官方将对此严格保密
4.真人认证后能获得更多的曝光哦～
""" + if (!AppSession.userInfo.gender.isMale()) "5.真人认证通过后获得收益翻倍" else ""

                vb.tvTitle.textSize = 12f
                vb.tvBoutton.text = app.util.ResourceHelper.getString(R.string.authentication_start)
                vb.tvBoutton.setOnClickListener(ClickHelp.MyOnClickAllListener(SubmitClickHandler(this)))

            }
        }
    }

}
