/*
 * Shows one feedback entry passed in the arguments under "bean": its time, its text and an
 * optional image. The handling time and note are shown only when both are present. The back button
 * in the title bar returns to the previous screen.
 */
package com.elbevex.qianliao.fragment

import android.view.View
import app.util.ClickHelp
import app.util.ImageLoader
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.util.getStaticDomain
import com.elbevex.qianliao.R
import com.elbevex.qianliao.bean.FeedbackHistoryBean
import com.elbevex.qianliao.databinding.FragmentOpiniondetailBinding
import com.elbevex.qianliao.model.OpinionVm

class OpinionDetailFragment :
    BaseVmFragment<FragmentOpiniondetailBinding, OpinionVm>() {
    override fun initView() {
        vb.titlelayout.tvTitle.setText(R.string.opinion_detail)
        vb.titlelayout.ivLeft.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                activity?.onBackPressed()
            })
        // The cast throws if the "bean" argument is missing or of another type.
        val bean = arguments?.getSerializable("bean") as FeedbackHistoryBean
        vb.tvTime.text = bean.addTime
        vb.tvContent.text = bean.content
        if (bean.url.isNullOrEmpty()) {
            vb.iv.visibility = View.GONE
        } else {
            vb.iv.visibility = View.VISIBLE
            // The stored url is passed through getStaticDomain before the image is loaded.
            ImageLoader.loadImage(vb.iv, bean.url.getStaticDomain())
        }

        // If either handleTime or note is empty, both reply views are hidden together.
        if (bean.handleTime.isNullOrEmpty() || bean.note.isNullOrEmpty()) {
            vb.tvTime1.visibility = View.GONE
            vb.tvContent1.visibility = View.GONE
        } else {
            vb.tvTime1.visibility = View.VISIBLE
            vb.tvContent1.visibility = View.VISIBLE
            vb.tvTime1.text = bean.handleTime
            vb.tvContent1.text = bean.note
        }
    }
}
